/*
 * Binds the main layout, a RelativeLayout root holding eight required views. These are the image
 * views addblock and more, a LottieAnimationView invoice, the AppCompatButton views listpdf and
 * viewcreate, a FrameLayout nativeadsplaceholder, a CardView pdflayout and a RelativeLayout
 * toolbar. inflate inflates the layout and passes its root to bind, which checks the children in a
 * fixed order and either builds the binding through the private constructor or throws. Callers
 * reach every view through the public final fields and the root through getRoot.
 */
package com.ralroren.pdftoslideshow.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.ralroren.pdftoslideshow.R;

public final class MainBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView addblock;

  /**
   * LottieAnimationView comes from the Lottie library; the binding only stores the reference.
   */
  @NonNull
  public final LottieAnimationView invoice;

  @NonNull
  public final AppCompatButton listpdf;

  @NonNull
  public final ImageView more;

  @NonNull
  public final FrameLayout nativeadsplaceholder;

  @NonNull
  public final CardView pdflayout;

  /**
   * A RelativeLayout inside the root, distinct from rootView even though both have the same type.
   */
  @NonNull
  public final RelativeLayout toolbar;

  @NonNull
  public final AppCompatButton viewcreate;

  private MainBinding(@NonNull RelativeLayout rootView, @NonNull ImageView addblock,
      @NonNull LottieAnimationView invoice, @NonNull AppCompatButton listpdf,
      @NonNull ImageView more, @NonNull FrameLayout nativeadsplaceholder,
      @NonNull CardView pdflayout, @NonNull RelativeLayout toolbar,
      @NonNull AppCompatButton viewcreate) {
    this.rootView = rootView;
    this.addblock = addblock;
    this.invoice = invoice;
    this.listpdf = listpdf;
    this.more = more;
    this.nativeadsplaceholder = nativeadsplaceholder;
    this.pdflayout = pdflayout;
    this.toolbar = toolbar;
    this.viewcreate = viewcreate;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing parent here while attaching is false lets the root pick up layout parameters suited
    // to that parent, without being added twice when addView runs below.
    View root = inflater.inflate(R.layout.main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      // Eight lookups run in order: addblock, invoice, listpdf, more, nativeadsplaceholder,
      // pdflayout, toolbar, viewcreate. If only toolbar and viewcreate are missing, the error
      // names toolbar, and viewcreate is never looked up.
      id = R.id.addblock;
      ImageView addblock = ViewBindings.findChildViewById(rootView, id);
      if (addblock == null) {
        break missingId;
      }

      id = R.id.invoice;
      LottieAnimationView invoice = ViewBindings.findChildViewById(rootView, id);
      if (invoice == null) {
        break missingId;
      }

      id = R.id.listpdf;
      AppCompatButton listpdf = ViewBindings.findChildViewById(rootView, id);
      if (listpdf == null) {
        break missingId;
      }

      id = R.id.more;
      ImageView more = ViewBindings.findChildViewById(rootView, id);
      if (more == null) {
        break missingId;
      }

      id = R.id.nativeadsplaceholder;
      FrameLayout nativeadsplaceholder = ViewBindings.findChildViewById(rootView, id);
      if (nativeadsplaceholder == null) {
        break missingId;
      }

      id = R.id.pdflayout;
      CardView pdflayout = ViewBindings.findChildViewById(rootView, id);
      if (pdflayout == null) {
        break missingId;
      }

      id = R.id.toolbar;
      RelativeLayout toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.viewcreate;
      AppCompatButton viewcreate = ViewBindings.findChildViewById(rootView, id);
      if (viewcreate == null) {
        break missingId;
      }

      // All eight references are non-null here. The root is cast to RelativeLayout, which fails
      // with ClassCastException if the layout's root is another type.
      return new MainBinding((RelativeLayout) rootView, addblock, invoice, listpdf, more,
          nativeadsplaceholder, pdflayout, toolbar, viewcreate);
    }
    // Resolving the name needs the root's Resources. An ID unknown to them makes getResourceName
    // throw Resources.NotFoundException instead of producing this message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

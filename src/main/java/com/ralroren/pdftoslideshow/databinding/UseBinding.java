/*
 * Binds the use layout: a RelativeLayout root with a toolbar, a back image, a listpdf
 * RelativeLayout, and the ad container, ad layout, ad label and banner container. Both inflate
 * methods finish by calling bind, which can also wrap a root the caller already has. bind looks up
 * the seven children in a fixed order and creates the binding only once every one is found, so no
 * public field can be null. A missing child raises an exception named after that child.
 */
package com.ralroren.pdftoslideshow.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralroren.pdftoslideshow.R;

public final class UseBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout adViewContainer;

  @NonNull
  public final RelativeLayout adslayout;

  @NonNull
  public final ImageView back;

  @NonNull
  public final LinearLayout bannerContainer;

  @NonNull
  public final RelativeLayout listpdf;

  @NonNull
  public final RelativeLayout toolbar;

  @NonNull
  public final TextView txtads;

  /**
   * Private, so every instance comes from bind. The arguments follow the same order as the lookups
   * there.
   */
  private UseBinding(@NonNull RelativeLayout rootView, @NonNull FrameLayout adViewContainer,
      @NonNull RelativeLayout adslayout, @NonNull ImageView back,
      @NonNull LinearLayout bannerContainer, @NonNull RelativeLayout listpdf,
      @NonNull RelativeLayout toolbar, @NonNull TextView txtads) {
    this.rootView = rootView;
    this.adViewContainer = adViewContainer;
    this.adslayout = adslayout;
    this.back = back;
    this.bannerContainer = bannerContainer;
    this.listpdf = listpdf;
    this.toolbar = toolbar;
    this.txtads = txtads;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut that inflates with no parent and leaves the root unattached.
   */
  @NonNull
  public static UseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater never attaches the view itself; addView does so afterwards, and only when
   * attachToParent is true. A null parent with a true flag therefore fails at addView.
   */
  @NonNull
  public static UseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.use, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UseBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one leaves the block
    // and is reported by its resource name.
    int id;
    // If listpdf alone were missing, the first four lookups would succeed, the fifth would break
    // out, and toolbar and txtads would not be checked.
    missingId: {
      id = R.id.ad_view_container;
      FrameLayout adViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (adViewContainer == null) {
        break missingId;
      }

      id = R.id.adslayout;
      RelativeLayout adslayout = ViewBindings.findChildViewById(rootView, id);
      if (adslayout == null) {
        break missingId;
      }

      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.banner_container;
      LinearLayout bannerContainer = ViewBindings.findChildViewById(rootView, id);
      if (bannerContainer == null) {
        break missingId;
      }

      id = R.id.listpdf;
      RelativeLayout listpdf = ViewBindings.findChildViewById(rootView, id);
      if (listpdf == null) {
        break missingId;
      }

      id = R.id.toolbar;
      RelativeLayout toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.txtads;
      TextView txtads = ViewBindings.findChildViewById(rootView, id);
      if (txtads == null) {
        break missingId;
      }

      // The root is cast without checking its type, so a non-RelativeLayout root fails here with
      // ClassCastException.
      return new UseBinding((RelativeLayout) rootView, adViewContainer, adslayout, back,
          bannerContainer, listpdf, toolbar, txtads);
    }
    // At this point id is the identifier assigned just before the failed lookup. Its resource name
    // is added to the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

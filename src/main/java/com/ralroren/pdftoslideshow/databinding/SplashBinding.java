/*
 * Binds the splash layout: a RelativeLayout root with a details TextView and a Lottie animation
 * view called invoice. inflate creates the views and always delegates to bind. bind resolves both
 * children before constructing the binding, so neither field is ever null.
 */
package com.ralroren.pdftoslideshow.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.ralroren.pdftoslideshow.R;

public final class SplashBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView details;

  @NonNull
  public final LottieAnimationView invoice;

  private SplashBinding(@NonNull RelativeLayout rootView, @NonNull TextView details,
      @NonNull LottieAnimationView invoice) {
    this.rootView = rootView;
    this.details = details;
    this.invoice = invoice;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SplashBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The root is inflated detached and added with addView only when attachToParent is true, which
   * then requires a non-null parent.
   */
  @NonNull
  public static SplashBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.splash, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SplashBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one leaves the block
    // and is reported by its resource name.
    int id;
    // With two children, the order matters only for the error message: if both are missing,
    // details is reported, because it is looked up first.
    missingId: {
      id = R.id.details;
      TextView details = ViewBindings.findChildViewById(rootView, id);
      if (details == null) {
        break missingId;
      }

      id = R.id.invoice;
      LottieAnimationView invoice = ViewBindings.findChildViewById(rootView, id);
      if (invoice == null) {
        break missingId;
      }

      // The cast requires the layout root to be a RelativeLayout; otherwise ClassCastException is
      // thrown here.
      return new SplashBinding((RelativeLayout) rootView, details, invoice);
    }
    // id holds the identifier of the child that was not found, and its resource name is appended
    // to the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the filtermodel layout, whose root is a FrameLayout, to two CardView views, two ImageView
 * views and a TextView. inflate inflates the layout and hands the root to bind, which resolves
 * each child by ID and builds the binding, or throws if any is absent. Fields use camel-case forms
 * of the layout IDs, so filter_check in the layout becomes filterCheck here.
 */
package com.ralroren.pdftoslideshow.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralroren.pdftoslideshow.R;

public final class FiltermodelBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CardView filterCheck;

  @NonNull
  public final ImageView filterImg;

  @NonNull
  public final ImageView filterSecond;

  @NonNull
  public final TextView filterTxt;

  @NonNull
  public final CardView mainimagecard;

  private FiltermodelBinding(@NonNull FrameLayout rootView, @NonNull CardView filterCheck,
      @NonNull ImageView filterImg, @NonNull ImageView filterSecond, @NonNull TextView filterTxt,
      @NonNull CardView mainimagecard) {
    this.rootView = rootView;
    this.filterCheck = filterCheck;
    this.filterImg = filterImg;
    this.filterSecond = filterSecond;
    this.filterTxt = filterTxt;
    this.mainimagecard = mainimagecard;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    // The return type is FrameLayout rather than View, matching the cast done in bind.
    return rootView;
  }

  @NonNull
  public static FiltermodelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FiltermodelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent argument may be null; the root is then inflated standalone, and attachToParent
    // must be false.
    View root = inflater.inflate(R.layout.filtermodel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FiltermodelBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      // Lookups follow the order filter_check, filter_img, filter_second, filter_txt,
      // mainimagecard. If both filter_img and mainimagecard are absent, only filter_img is
      // reported, because the break comes at the first failure.
      id = R.id.filter_check;
      CardView filterCheck = ViewBindings.findChildViewById(rootView, id);
      if (filterCheck == null) {
        break missingId;
      }

      id = R.id.filter_img;
      ImageView filterImg = ViewBindings.findChildViewById(rootView, id);
      if (filterImg == null) {
        break missingId;
      }

      id = R.id.filter_second;
      ImageView filterSecond = ViewBindings.findChildViewById(rootView, id);
      if (filterSecond == null) {
        break missingId;
      }

      id = R.id.filter_txt;
      TextView filterTxt = ViewBindings.findChildViewById(rootView, id);
      if (filterTxt == null) {
        break missingId;
      }

      id = R.id.mainimagecard;
      CardView mainimagecard = ViewBindings.findChildViewById(rootView, id);
      if (mainimagecard == null) {
        break missingId;
      }

      // A root that is a ViewGroup but not a FrameLayout passes every lookup and then fails this
      // cast with ClassCastException.
      return new FiltermodelBinding((FrameLayout) rootView, filterCheck, filterImg, filterSecond,
          filterTxt, mainimagecard);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Throws NullPointerException instead of returning a partly filled binding, so every public
    // field is set whenever an instance exists.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

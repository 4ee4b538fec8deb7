/*
 * Binds the demoadapter layout, whose root is a CardView holding a CheckBox and an ImageView. bind
 * finds both children by id, and the private constructor stores them with the root. Each instance
 * covers one inflated tree, so several inflated copies need one binding each.
 */
package com.ralroren.pdftoslideshow.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralroren.pdftoslideshow.R;

public final class DemoadapterBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final CheckBox checkbox;

  @NonNull
  public final ImageView imageid;

  /**
   * Reached only from bind, with both children already checked for null.
   */
  private DemoadapterBinding(@NonNull CardView rootView, @NonNull CheckBox checkbox,
      @NonNull ImageView imageid) {
    this.rootView = rootView;
    this.checkbox = checkbox;
    this.imageid = imageid;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DemoadapterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing a parent while inflating with attach false lets the CardView take LayoutParams suited
   * to that parent without being added to it.
   */
  @NonNull
  public static DemoadapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.demoadapter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DemoadapterBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its id.
    int id;
    missingId: {
      // checkbox is looked up before imageid, so when both are absent the error names checkbox.
      id = R.id.checkbox;
      CheckBox checkbox = ViewBindings.findChildViewById(rootView, id);
      if (checkbox == null) {
        break missingId;
      }

      id = R.id.imageid;
      ImageView imageid = ViewBindings.findChildViewById(rootView, id);
      if (imageid == null) {
        break missingId;
      }

      // The root must be a CardView; any other root type throws ClassCastException here even
      // though both children were found.
      return new DemoadapterBinding((CardView) rootView, checkbox, imageid);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

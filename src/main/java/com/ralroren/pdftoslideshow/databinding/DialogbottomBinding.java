/*
 * Wraps the inflated dialogbottom layout and holds typed references to its six required child
 * views: two image views, two text views and two relative layouts. Either inflate overload
 * inflates the layout and hands the root to bind. bind looks up every child and builds the
 * instance through the private constructor, so a returned binding never holds a missing view.
 * getRoot returns the layout's top RelativeLayout.
 */
package com.ralroren.pdftoslideshow.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralroren.pdftoslideshow.R;

public final class DialogbottomBinding implements ViewBinding {
  /**
   * Held privately and reached only through getRoot, whose return type is narrowed from View to
   * RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView gallery;

  @NonNull
  public final TextView gallerytext;

  @NonNull
  public final ImageView record;

  @NonNull
  public final TextView recordtext;

  @NonNull
  public final RelativeLayout rlone;

  @NonNull
  public final RelativeLayout rltwo;

  private DialogbottomBinding(@NonNull RelativeLayout rootView, @NonNull ImageView gallery,
      @NonNull TextView gallerytext, @NonNull ImageView record, @NonNull TextView recordtext,
      @NonNull RelativeLayout rlone, @NonNull RelativeLayout rltwo) {
    this.rootView = rootView;
    this.gallery = gallery;
    this.gallerytext = gallerytext;
    this.record = record;
    this.recordtext = recordtext;
    this.rlone = rlone;
    this.rltwo = rltwo;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogbottomBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container to build layout parameters from, so layout_
    // attributes on the root are not applied until the view is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogbottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the call returns the layout's own root rather than the parent.
    // Attaching is done by hand next, which requires a non-null parent when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.dialogbottom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogbottomBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.gallery;
      ImageView gallery = ViewBindings.findChildViewById(rootView, id);
      if (gallery == null) {
        break missingId;
      }

      id = R.id.gallerytext;
      TextView gallerytext = ViewBindings.findChildViewById(rootView, id);
      if (gallerytext == null) {
        break missingId;
      }

      id = R.id.record;
      ImageView record = ViewBindings.findChildViewById(rootView, id);
      if (record == null) {
        break missingId;
      }

      id = R.id.recordtext;
      TextView recordtext = ViewBindings.findChildViewById(rootView, id);
      if (recordtext == null) {
        break missingId;
      }

      id = R.id.rlone;
      RelativeLayout rlone = ViewBindings.findChildViewById(rootView, id);
      if (rlone == null) {
        break missingId;
      }

      id = R.id.rltwo;
      RelativeLayout rltwo = ViewBindings.findChildViewById(rootView, id);
      if (rltwo == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the given root is not a RelativeLayout, even when
      // all six children were found.
      return new DialogbottomBinding((RelativeLayout) rootView, gallery, gallerytext, record,
          recordtext, rlone, rltwo);
    }
    // id still holds the last ID assigned before the break, which is the view that was not found.
    // For example, with gallery and gallerytext present but record absent, the message ends with
    // the full resource name of record, in package:id/name form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

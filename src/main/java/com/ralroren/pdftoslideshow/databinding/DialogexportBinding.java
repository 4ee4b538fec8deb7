/*
 * Binds the dialogexport layout, giving typed access to a RelativeLayout named main, three text
 * views and a SeekBar named volume. inflate inflates the layout and passes its root to bind. bind
 * resolves each child and either returns a fully populated binding or throws, so callers never see
 * a null field.
 */
package com.ralroren.pdftoslideshow.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralroren.pdftoslideshow.R;

public final class DialogexportBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout main;

  @NonNull
  public final TextView progresstext;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView txt1;

  @NonNull
  public final SeekBar volume;

  private DialogexportBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout main,
      @NonNull TextView progresstext, @NonNull TextView title, @NonNull TextView txt1,
      @NonNull SeekBar volume) {
    this.rootView = rootView;
    this.main = main;
    this.progresstext = progresstext;
    this.title = title;
    this.txt1 = txt1;
    this.volume = volume;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogexportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogexportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, is used only for layout parameters here. Adding happens on the next
    // line so that the root view, not the parent, reaches bind.
    View root = inflater.inflate(R.layout.dialogexport, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogexportBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      // findChildViewById searches the root's children and their descendants but not the root
      // itself. So main must be a view nested inside the root, even though both are
      // RelativeLayouts. A root that is not a ViewGroup makes every lookup return null.
      id = R.id.main;
      RelativeLayout main = ViewBindings.findChildViewById(rootView, id);
      if (main == null) {
        break missingId;
      }

      id = R.id.progresstext;
      TextView progresstext = ViewBindings.findChildViewById(rootView, id);
      if (progresstext == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.txt1;
      TextView txt1 = ViewBindings.findChildViewById(rootView, id);
      if (txt1 == null) {
        break missingId;
      }

      id = R.id.volume;
      // Lookups run in the order main, progresstext, title, txt1, volume, and when several are
      // absent only the first in this order is named in the error.
      SeekBar volume = ViewBindings.findChildViewById(rootView, id);
      if (volume == null) {
        break missingId;
      }

      return new DialogexportBinding((RelativeLayout) rootView, main, progresstext, title, txt1,
          volume);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here instead of returning null is what lets bind and both inflate methods keep
    // their NonNull promise.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

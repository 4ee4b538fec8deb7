/*
 * Binds the dialogexportedpdf layout to typed fields: a SeekBar exportprogress, a text view
 * exportproresstext, a RelativeLayout main and two more text views. The single-argument inflate
 * delegates to the three-argument one, which inflates, optionally adds the root to a parent, and
 * calls bind. bind finds every child, then calls the private constructor with the root cast to
 * RelativeLayout.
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

public final class DialogexportedpdfBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final SeekBar exportprogress;

  @NonNull
  public final TextView exportproresstext;

  @NonNull
  public final RelativeLayout main;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView txt1;

  private DialogexportedpdfBinding(@NonNull RelativeLayout rootView,
      @NonNull SeekBar exportprogress, @NonNull TextView exportproresstext,
      @NonNull RelativeLayout main, @NonNull TextView title, @NonNull TextView txt1) {
    this.rootView = rootView;
    this.exportprogress = exportprogress;
    this.exportproresstext = exportproresstext;
    this.main = main;
    this.title = title;
    this.txt1 = txt1;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogexportedpdfBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false): the root comes back detached and without
    // parent-derived layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogexportedpdfBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialogexportedpdf, parent, false);
    // With attachToParent true, a null parent fails here with NullPointerException, before bind
    // runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogexportedpdfBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.exportprogress;
      SeekBar exportprogress = ViewBindings.findChildViewById(rootView, id);
      if (exportprogress == null) {
        break missingId;
      }

      // Each lookup overwrites id before it runs, so after a break the variable names exactly the
      // view that failed.
      id = R.id.exportproresstext;
      TextView exportproresstext = ViewBindings.findChildViewById(rootView, id);
      if (exportproresstext == null) {
        break missingId;
      }

      id = R.id.main;
      RelativeLayout main = ViewBindings.findChildViewById(rootView, id);
      if (main == null) {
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

      // The cast throws ClassCastException when bind is given a root that is not a RelativeLayout,
      // even if all five children were found.
      return new DialogexportedpdfBinding((RelativeLayout) rootView, exportprogress,
          exportproresstext, main, title, txt1);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message is the fixed prefix joined by concat to the resource name, so it always carries
    // the failing view's full name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

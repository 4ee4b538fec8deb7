/*
 * Binds the dialogpermission layout, holding two AppCompatButton views allow and cancel, an
 * ImageView close, a RelativeLayout main and two text views. Construction happens only through
 * bind, reached directly or via inflate, which checks all six children before building the
 * instance. getRoot returns the top RelativeLayout so the whole layout can be shown as one view.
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
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralroren.pdftoslideshow.R;

public final class DialogpermissionBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatButton allow;

  @NonNull
  public final AppCompatButton cancel;

  @NonNull
  public final ImageView close;

  @NonNull
  public final RelativeLayout main;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView txtinfo;

  /**
   * Private, so the checks in bind cannot be bypassed; it only stores the references it is given.
   */
  private DialogpermissionBinding(@NonNull RelativeLayout rootView, @NonNull AppCompatButton allow,
      @NonNull AppCompatButton cancel, @NonNull ImageView close, @NonNull RelativeLayout main,
      @NonNull TextView title, @NonNull TextView txtinfo) {
    this.rootView = rootView;
    this.allow = allow;
    this.cancel = cancel;
    this.close = close;
    this.main = main;
    this.title = title;
    this.txtinfo = txtinfo;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogpermissionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogpermissionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes the inflater return the layout root. Passing true
    // would return the parent instead, and bind would then search the wrong view.
    View root = inflater.inflate(R.layout.dialogpermission, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogpermissionBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.allow;
      // If the root holds two descendants with the same ID, findChildViewById returns the first
      // match in child order.
      AppCompatButton allow = ViewBindings.findChildViewById(rootView, id);
      if (allow == null) {
        break missingId;
      }

      id = R.id.cancel;
      AppCompatButton cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.close;
      ImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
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

      id = R.id.txtinfo;
      TextView txtinfo = ViewBindings.findChildViewById(rootView, id);
      if (txtinfo == null) {
        break missingId;
      }

      // Reached only when all six lookups succeed, since every break skips past it.
      return new DialogpermissionBinding((RelativeLayout) rootView, allow, cancel, close, main,
          title, txtinfo);
    }
    // getResourceName turns the integer ID into its package, type and entry name, so the message
    // names the view rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

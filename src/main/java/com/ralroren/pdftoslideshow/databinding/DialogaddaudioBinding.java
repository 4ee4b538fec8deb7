/*
 * Binds the dialogaddaudio layout: a RelativeLayout root with two AppCompatButtons (cancel and
 * yes), a close ImageView, an inner RelativeLayout named main and two TextViews. inflate creates
 * the tree and passes it to bind, which looks up the six children by id in field order. bind then
 * either builds the binding or throws, naming the first absent id. The binding only stores views;
 * any listener or text is set by its callers.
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

public final class DialogaddaudioBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatButton cancel;

  @NonNull
  public final ImageView close;

  /**
   * main is a child RelativeLayout found by R.id.main and is distinct from rootView, which getRoot
   * returns. The lookups never match the root itself.
   */
  @NonNull
  public final RelativeLayout main;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView txtinfo;

  @NonNull
  public final AppCompatButton yes;

  /**
   * Only bind calls this, passing the six views in field order after each was found.
   */
  private DialogaddaudioBinding(@NonNull RelativeLayout rootView, @NonNull AppCompatButton cancel,
      @NonNull ImageView close, @NonNull RelativeLayout main, @NonNull TextView title,
      @NonNull TextView txtinfo, @NonNull AppCompatButton yes) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.close = close;
    this.main = main;
    this.title = title;
    this.txtinfo = txtinfo;
    this.yes = yes;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogaddaudioBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogaddaudioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false keeps root as the dialogaddaudio view itself; the addView below
    // attaches it only when asked.
    View root = inflater.inflate(R.layout.dialogaddaudio, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogaddaudioBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its id.
    int id;
    missingId: {
      // Lookups proceed cancel, close, main, title, txtinfo, yes. If title and yes were both
      // absent, the message would name title.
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

      id = R.id.yes;
      AppCompatButton yes = ViewBindings.findChildViewById(rootView, id);
      if (yes == null) {
        break missingId;
      }

      // rootView is cast to RelativeLayout only now, after all six children are found.
      return new DialogaddaudioBinding((RelativeLayout) rootView, cancel, close, main, title,
          txtinfo, yes);
    }
    // Reached only by break, with id holding the id of the first lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

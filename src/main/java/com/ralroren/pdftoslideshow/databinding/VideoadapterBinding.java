/*
 * Binds the videoadapter layout, a RelativeLayout root with delete and share images, two further
 * image views, name, size and time text views, and hideLayout and videolayout containers. inflate
 * creates the tree and passes it to bind. bind looks up nine children and takes mainlayout
 * directly from the root instead of searching for it. The binding is built only when every lookup
 * succeeds, so all ten public view fields are non-null.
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

public final class VideoadapterBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView delete;

  @NonNull
  public final RelativeLayout hideLayout;

  @NonNull
  public final ImageView image;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final RelativeLayout mainlayout;

  @NonNull
  public final TextView name;

  @NonNull
  public final ImageView share;

  @NonNull
  public final TextView size;

  @NonNull
  public final TextView time;

  @NonNull
  public final RelativeLayout videolayout;

  /**
   * Private and called only from bind. mainlayout and rootView receive the same RelativeLayout
   * object, so mainlayout and getRoot refer to the same view.
   */
  private VideoadapterBinding(@NonNull RelativeLayout rootView, @NonNull ImageView delete,
      @NonNull RelativeLayout hideLayout, @NonNull ImageView image, @NonNull ImageView imageView,
      @NonNull RelativeLayout mainlayout, @NonNull TextView name, @NonNull ImageView share,
      @NonNull TextView size, @NonNull TextView time, @NonNull RelativeLayout videolayout) {
    this.rootView = rootView;
    this.delete = delete;
    this.hideLayout = hideLayout;
    this.image = image;
    this.imageView = imageView;
    this.mainlayout = mainlayout;
    this.name = name;
    this.share = share;
    this.size = size;
    this.time = time;
    this.videolayout = videolayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VideoadapterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates detached and calls addView only when attachToParent is true, which then needs a
   * non-null parent.
   */
  @NonNull
  public static VideoadapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.videoadapter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VideoadapterBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one leaves the block
    // and is reported by its resource name.
    int id;
    missingId: {
      id = R.id.delete;
      ImageView delete = ViewBindings.findChildViewById(rootView, id);
      if (delete == null) {
        break missingId;
      }

      id = R.id.hideLayout;
      RelativeLayout hideLayout = ViewBindings.findChildViewById(rootView, id);
      if (hideLayout == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      // mainlayout is the root itself, cast rather than looked up. It can never be the missing
      // view, and id is not reassigned for it, so a later failure still reports its own id.
      RelativeLayout mainlayout = (RelativeLayout) rootView;

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.share;
      ImageView share = ViewBindings.findChildViewById(rootView, id);
      if (share == null) {
        break missingId;
      }

      id = R.id.size;
      TextView size = ViewBindings.findChildViewById(rootView, id);
      if (size == null) {
        break missingId;
      }

      id = R.id.time;
      TextView time = ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }

      id = R.id.videolayout;
      RelativeLayout videolayout = ViewBindings.findChildViewById(rootView, id);
      if (videolayout == null) {
        break missingId;
      }

      // The same cast applied to mainlayout is repeated for the root argument; a
      // non-RelativeLayout root would already have thrown ClassCastException when mainlayout was
      // assigned.
      return new VideoadapterBinding((RelativeLayout) rootView, delete, hideLayout, image,
          imageView, mainlayout, name, share, size, time, videolayout);
    }
    // If share were missing, delete, hideLayout, image, imageView and name would all resolve
    // first. id would then hold R.id.share, whose name appears in the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

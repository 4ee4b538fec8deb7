/*
 * Binds the children of the vvideo layout, two AppCompatButtons among them, to typed final fields
 * for callers. The two inflate methods inflate the layout and hand its root to bind. bind looks up
 * 13 child ids in a fixed order and constructs the binding only when all are present. Otherwise it
 * throws a NullPointerException naming the first missing id.
 */
package com.ralroren.pdftoslideshow.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralroren.pdftoslideshow.R;

/**
 * Only bind calls the private constructor, and it does so once every required child has been
 * found.
 */
public final class VvideoBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final TextView durationTextView;

  @NonNull
  public final RelativeLayout imagLayout;

  @NonNull
  public final ImageView image;

  @NonNull
  public final FrameLayout nativeadsplaceholder;

  @NonNull
  public final TextView paths;

  @NonNull
  public final AppCompatButton play;

  @NonNull
  public final AppCompatButton share;

  @NonNull
  public final TextView sizeTextView;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView titleTextView;

  @NonNull
  public final RelativeLayout toolbar;

  @NonNull
  public final RelativeLayout videodetails;

  /**
   * Arguments map to fields by position. Several TextView and RelativeLayout parameters share a
   * type, so reordering them would compile but would swap fields.
   */
  private VvideoBinding(@NonNull RelativeLayout rootView, @NonNull ImageView back,
      @NonNull TextView durationTextView, @NonNull RelativeLayout imagLayout,
      @NonNull ImageView image, @NonNull FrameLayout nativeadsplaceholder,
      @NonNull TextView paths, @NonNull AppCompatButton play, @NonNull AppCompatButton share,
      @NonNull TextView sizeTextView, @NonNull TextView title, @NonNull TextView titleTextView,
      @NonNull RelativeLayout toolbar, @NonNull RelativeLayout videodetails) {
    this.rootView = rootView;
    this.back = back;
    this.durationTextView = durationTextView;
    this.imagLayout = imagLayout;
    this.image = image;
    this.nativeadsplaceholder = nativeadsplaceholder;
    this.paths = paths;
    this.play = play;
    this.share = share;
    this.sizeTextView = sizeTextView;
    this.title = title;
    this.titleTextView = titleTextView;
    this.toolbar = toolbar;
    this.videodetails = videodetails;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VvideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VvideoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The layout is inflated with attachToRoot false so the layout's own root is returned.
    // Attaching to the parent, which must then be non-null, happens below.
    View root = inflater.inflate(R.layout.vvideo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VvideoBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id for the error below.
    int id;
    // id is assigned before each lookup, so on a break it names the view that was not found.
    missingId: {
      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.durationTextView;
      TextView durationTextView = ViewBindings.findChildViewById(rootView, id);
      if (durationTextView == null) {
        break missingId;
      }

      id = R.id.imagLayout;
      RelativeLayout imagLayout = ViewBindings.findChildViewById(rootView, id);
      if (imagLayout == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.nativeadsplaceholder;
      FrameLayout nativeadsplaceholder = ViewBindings.findChildViewById(rootView, id);
      if (nativeadsplaceholder == null) {
        break missingId;
      }

      id = R.id.paths;
      TextView paths = ViewBindings.findChildViewById(rootView, id);
      if (paths == null) {
        break missingId;
      }

      id = R.id.play;
      // The declared type forces a cast at this assignment, so the view under play must be an
      // AppCompatButton or a subclass.
      AppCompatButton play = ViewBindings.findChildViewById(rootView, id);
      if (play == null) {
        break missingId;
      }

      id = R.id.share;
      // Worked case: if share is missing, the seven lookups before it succeed and id holds
      // R.id.share when the block is left.
      AppCompatButton share = ViewBindings.findChildViewById(rootView, id);
      if (share == null) {
        break missingId;
      }

      id = R.id.sizeTextView;
      TextView sizeTextView = ViewBindings.findChildViewById(rootView, id);
      if (sizeTextView == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.titleTextView;
      TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      RelativeLayout toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.videodetails;
      RelativeLayout videodetails = ViewBindings.findChildViewById(rootView, id);
      if (videodetails == null) {
        break missingId;
      }

      // Reached only after all 13 lookups succeed. The root must be a RelativeLayout, or this cast
      // throws ClassCastException.
      return new VvideoBinding((RelativeLayout) rootView, back, durationTextView, imagLayout, image,
          nativeadsplaceholder, paths, play, share, sizeTextView, title, titleTextView, toolbar,
          videodetails);
    }
    // The message carries the full resource name, for example
    // com.ralroren.pdftoslideshow:id/share.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception also escapes both inflate methods. When attachToParent is true, the root has
    // already been added to the parent by that point.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

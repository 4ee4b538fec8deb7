/*
 * Wraps the addlogogiftovideo layout so callers get each required child as a typed final field
 * instead of looking it up themselves. Either inflate overload builds the view tree and hands its
 * root to bind. bind finds every child by id and builds the binding only if all of them are found;
 * otherwise it throws, naming the first id that was absent. The instance holds no other state and
 * keeps the same view objects for as long as it lives.
 */
package com.ralroren.pdftoslideshow.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.devbrackets.android.exomedia.ui.widget.VideoView;
import com.ralroren.pdftoslideshow.R;

/**
 * Binding for the addlogogiftovideo layout: the video view, back, the add watermark button and the
 * two banner containers.
 */
public final class AddlogogiftovideoBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout adViewContainer;

  @NonNull
  public final AppCompatButton addwatermark;

  @NonNull
  public final TextView adstxt;

  @NonNull
  public final ImageView back;

  @NonNull
  public final LinearLayout bannerContainer;

  @NonNull
  public final VideoView videoview;

  /**
   * Private so that instances come only from bind, which has already checked that none of these
   * views is null.
   */
  private AddlogogiftovideoBinding(@NonNull RelativeLayout rootView, @NonNull FrameLayout adViewContainer, @NonNull AppCompatButton addwatermark, @NonNull TextView adstxt, @NonNull ImageView back, @NonNull LinearLayout bannerContainer, @NonNull VideoView videoview) {
    this.rootView = rootView;
    this.adViewContainer = adViewContainer;
    this.addwatermark = addwatermark;
    this.adstxt = adstxt;
    this.back = back;
    this.bannerContainer = bannerContainer;
    this.videoview = videoview;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AddlogogiftovideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AddlogogiftovideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the root take layout params from it, while false keeps it detached;
    // whether to attach is decided on the next line.
    View root = inflater.inflate(R.layout.addlogogiftovideo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AddlogogiftovideoBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its id.
    int id;
    // The labeled block lets each failed lookup jump straight to the error path with id still
    // holding the id just tried. The lookups run in the order written, so if back and videoview
    // were both absent the message would name back.
    missingId: {
      id = R.id.ad_view_container;
      FrameLayout adViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (adViewContainer == null) {
        break missingId;
      }

      id = R.id.addwatermark;
      AppCompatButton addwatermark = ViewBindings.findChildViewById(rootView, id);
      if (addwatermark == null) {
        break missingId;
      }

      id = R.id.adstxt;
      TextView adstxt = ViewBindings.findChildViewById(rootView, id);
      if (adstxt == null) {
        break missingId;
      }

      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.banner_container;
      LinearLayout bannerContainer = ViewBindings.findChildViewById(rootView, id);
      if (bannerContainer == null) {
        break missingId;
      }

      id = R.id.videoview;
      VideoView videoview = ViewBindings.findChildViewById(rootView, id);
      if (videoview == null) {
        break missingId;
      }

      // The cast needs the inflated root itself to be a RelativeLayout; a root of any other type
      // fails here with ClassCastException.
      return new AddlogogiftovideoBinding((RelativeLayout) rootView, adViewContainer, addwatermark, adstxt, back, bannerContainer, videoview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

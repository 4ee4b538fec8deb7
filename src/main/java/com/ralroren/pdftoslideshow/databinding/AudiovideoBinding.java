/*
 * Gives typed access to the audiovideo layout's twelve required children, from the attach and
 * merge buttons to the progress bar and status text. A binding is always created through bind: the
 * inflate overloads build the tree from R.layout.audiovideo and pass its root on. bind resolves
 * every id before the private constructor stores the views. A binding therefore never holds a null
 * view, and getRoot returns the same RelativeLayout that was searched.
 */
package com.ralroren.pdftoslideshow.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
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
 * Binding for the audiovideo layout: the video view, the audio picker with the chosen name, merge,
 * progress and status, and the two banner containers.
 */
public final class AudiovideoBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout adViewContainer;

  @NonNull
  public final AppCompatButton attachaudio;

  @NonNull
  public final ImageView back;

  @NonNull
  public final LinearLayout bannerContainer;

  @NonNull
  public final ImageView close;

  @NonNull
  public final AppCompatButton mergeaudio;

  @NonNull
  public final TextView path;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RelativeLayout selectionlayout;

  @NonNull
  public final TextView status;

  @NonNull
  public final TextView txtads;

  @NonNull
  public final VideoView videoview;

  /**
   * Only bind calls this, after every lookup below has succeeded, which is what makes the NonNull
   * fields hold.
   */
  private AudiovideoBinding(@NonNull RelativeLayout rootView, @NonNull FrameLayout adViewContainer, @NonNull AppCompatButton attachaudio, @NonNull ImageView back, @NonNull LinearLayout bannerContainer, @NonNull ImageView close, @NonNull AppCompatButton mergeaudio, @NonNull TextView path, @NonNull ProgressBar progressBar, @NonNull RelativeLayout selectionlayout, @NonNull TextView status, @NonNull TextView txtads, @NonNull VideoView videoview) {
    this.rootView = rootView;
    this.adViewContainer = adViewContainer;
    this.attachaudio = attachaudio;
    this.back = back;
    this.bannerContainer = bannerContainer;
    this.close = close;
    this.mergeaudio = mergeaudio;
    this.path = path;
    this.progressBar = progressBar;
    this.selectionlayout = selectionlayout;
    this.status = status;
    this.txtads = txtads;
    this.videoview = videoview;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AudiovideoBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AudiovideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater itself never attaches the root. When attachToParent is true, the root is added
    // to parent right after, so bind sees the layout's own root in both cases.
    View root = inflater.inflate(R.layout.audiovideo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AudiovideoBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its id.
    int id;
    // Lookups search below rootView in alphabetical order of id. id is reassigned before each
    // lookup, so when a break happens it still names the view just tried. If close and path were
    // both absent, the search would stop at close and never look for path.
    missingId: {
      id = R.id.ad_view_container;
      FrameLayout adViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (adViewContainer == null) {
        break missingId;
      }

      id = R.id.attachaudio;
      AppCompatButton attachaudio = ViewBindings.findChildViewById(rootView, id);
      if (attachaudio == null) {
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

      id = R.id.close;
      ImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.mergeaudio;
      AppCompatButton mergeaudio = ViewBindings.findChildViewById(rootView, id);
      if (mergeaudio == null) {
        break missingId;
      }

      id = R.id.path;
      TextView path = ViewBindings.findChildViewById(rootView, id);
      if (path == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.selectionlayout;
      RelativeLayout selectionlayout = ViewBindings.findChildViewById(rootView, id);
      if (selectionlayout == null) {
        break missingId;
      }

      id = R.id.status;
      TextView status = ViewBindings.findChildViewById(rootView, id);
      if (status == null) {
        break missingId;
      }

      id = R.id.txtads;
      TextView txtads = ViewBindings.findChildViewById(rootView, id);
      if (txtads == null) {
        break missingId;
      }

      id = R.id.videoview;
      VideoView videoview = ViewBindings.findChildViewById(rootView, id);
      if (videoview == null) {
        break missingId;
      }

      // Reached only when all twelve lookups found a view; the cast assumes the layout's root
      // element is a RelativeLayout.
      return new AudiovideoBinding((RelativeLayout) rootView, adViewContainer, attachaudio, back, bannerContainer, close, mergeaudio, path, progressBar, selectionlayout, status, txtads, videoview);
    }
    // getResourceName turns the numeric id into a readable package:id/name form for the message,
    // such as com.ralroren.pdftoslideshow:id/videoview.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

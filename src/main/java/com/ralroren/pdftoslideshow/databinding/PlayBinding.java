/*
 * Binds the play layout's eight required children to typed fields, among them the VideoView and
 * the add audio and add GIF buttons. The static inflate overloads create the view tree and pass
 * its root to bind. bind finds each child by id and builds the binding only when all of them are
 * present. Nothing in the class changes after construction.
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
 * Binding for the play layout: the video view, back, share, the add audio and add GIF buttons and
 * the two banner containers.
 */
public final class PlayBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout adViewContainer;

  @NonNull
  public final AppCompatButton addaudio;

  @NonNull
  public final AppCompatButton addgif;

  @NonNull
  public final LinearLayout bannerContainer;

  @NonNull
  public final ImageView imageback;

  @NonNull
  public final RelativeLayout rellsharevideo;

  @NonNull
  public final TextView txtads;

  @NonNull
  public final VideoView videoview;

  /**
   * Private: bind is the only caller, and it passes views it has already checked.
   */
  private PlayBinding(@NonNull RelativeLayout rootView, @NonNull FrameLayout adViewContainer, @NonNull AppCompatButton addaudio, @NonNull AppCompatButton addgif, @NonNull LinearLayout bannerContainer, @NonNull ImageView imageback, @NonNull RelativeLayout rellsharevideo, @NonNull TextView txtads, @NonNull VideoView videoview) {
    this.rootView = rootView;
    this.adViewContainer = adViewContainer;
    this.addaudio = addaudio;
    this.addgif = addgif;
    this.bannerContainer = bannerContainer;
    this.imageback = imageback;
    this.rellsharevideo = rellsharevideo;
    this.txtads = txtads;
    this.videoview = videoview;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PlayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is always inflated unattached and is added to parent only when attachToParent is
    // true, so bind works on the layout root either way.
    View root = inflater.inflate(R.layout.play, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlayBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its id.
    int id;
    // id is set before every lookup so that the failure path knows which one failed. The order is
    // alphabetical, so with imageback and rellsharevideo both missing, the exception names
    // imageback.
    missingId: {
      id = R.id.ad_view_container;
      FrameLayout adViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (adViewContainer == null) {
        break missingId;
      }

      id = R.id.addaudio;
      AppCompatButton addaudio = ViewBindings.findChildViewById(rootView, id);
      if (addaudio == null) {
        break missingId;
      }

      id = R.id.addgif;
      AppCompatButton addgif = ViewBindings.findChildViewById(rootView, id);
      if (addgif == null) {
        break missingId;
      }

      id = R.id.banner_container;
      LinearLayout bannerContainer = ViewBindings.findChildViewById(rootView, id);
      if (bannerContainer == null) {
        break missingId;
      }

      id = R.id.imageback;
      ImageView imageback = ViewBindings.findChildViewById(rootView, id);
      if (imageback == null) {
        break missingId;
      }

      id = R.id.rellsharevideo;
      RelativeLayout rellsharevideo = ViewBindings.findChildViewById(rootView, id);
      if (rellsharevideo == null) {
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

      // Every lookup succeeded; the cast assumes the play layout's root element is a
      // RelativeLayout.
      return new PlayBinding((RelativeLayout) rootView, adViewContainer, addaudio, addgif, bannerContainer, imageback, rellsharevideo, txtads, videoview);
    }
    // Reports the failure as a NullPointerException carrying the id's resource name, for example
    // one ending in :id/addgif, rather than returning a partial binding.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

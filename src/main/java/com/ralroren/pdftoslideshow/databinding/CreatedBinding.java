/*
 * Binds the created layout. inflate builds R.layout.created and passes its root to bind, which
 * looks up ten child views by id and hands them, with the RelativeLayout root, to the private
 * constructor. The fields then give typed access to a RecyclerView, a FrameLayout, a LinearLayout,
 * two RelativeLayouts, two ImageViews and three TextViews.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralroren.pdftoslideshow.R;

public final class CreatedBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Field names are camelCase forms of the layout ids: adViewContainer is looked up with
   * R.id.ad_view_container and bannerContainer with R.id.banner_container. The other fields keep
   * their id unchanged.
   */
  @NonNull
  public final FrameLayout adViewContainer;

  @NonNull
  public final RelativeLayout adslayout;

  @NonNull
  public final LinearLayout bannerContainer;

  @NonNull
  public final ImageView icon1;

  @NonNull
  public final ImageView imageback;

  @NonNull
  public final TextView text1;

  @NonNull
  public final TextView titletext;

  @NonNull
  public final RelativeLayout toolbar;

  @NonNull
  public final TextView txtads;

  /**
   * videolist is held as a bare widget; this class sets no adapter or layout manager on it.
   */
  @NonNull
  public final RecyclerView videolist;

  /**
   * Private; only bind calls it, after every argument has been found non-null.
   */
  private CreatedBinding(@NonNull RelativeLayout rootView, @NonNull FrameLayout adViewContainer,
      @NonNull RelativeLayout adslayout, @NonNull LinearLayout bannerContainer,
      @NonNull ImageView icon1, @NonNull ImageView imageback, @NonNull TextView text1,
      @NonNull TextView titletext, @NonNull RelativeLayout toolbar, @NonNull TextView txtads,
      @NonNull RecyclerView videolist) {
    this.rootView = rootView;
    this.adViewContainer = adViewContainer;
    this.adslayout = adslayout;
    this.bannerContainer = bannerContainer;
    this.icon1 = icon1;
    this.imageback = imageback;
    this.text1 = text1;
    this.titletext = titletext;
    this.toolbar = toolbar;
    this.txtads = txtads;
    this.videolist = videolist;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CreatedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflation never attaches, so the returned root is the created layout itself. addView follows
   * only when attachToParent is true, which then needs a non-null parent.
   */
  @NonNull
  public static CreatedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.created, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CreatedBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its id.
    int id;
    missingId: {
      // Lookups run in field order, so when both ad_view_container and videolist are absent the
      // message names ad_view_container.
      id = R.id.ad_view_container;
      FrameLayout adViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (adViewContainer == null) {
        break missingId;
      }

      id = R.id.adslayout;
      RelativeLayout adslayout = ViewBindings.findChildViewById(rootView, id);
      if (adslayout == null) {
        break missingId;
      }

      id = R.id.banner_container;
      LinearLayout bannerContainer = ViewBindings.findChildViewById(rootView, id);
      if (bannerContainer == null) {
        break missingId;
      }

      id = R.id.icon1;
      ImageView icon1 = ViewBindings.findChildViewById(rootView, id);
      if (icon1 == null) {
        break missingId;
      }

      id = R.id.imageback;
      ImageView imageback = ViewBindings.findChildViewById(rootView, id);
      if (imageback == null) {
        break missingId;
      }

      id = R.id.text1;
      TextView text1 = ViewBindings.findChildViewById(rootView, id);
      if (text1 == null) {
        break missingId;
      }

      id = R.id.titletext;
      TextView titletext = ViewBindings.findChildViewById(rootView, id);
      if (titletext == null) {
        break missingId;
      }

      id = R.id.toolbar;
      RelativeLayout toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.txtads;
      TextView txtads = ViewBindings.findChildViewById(rootView, id);
      if (txtads == null) {
        break missingId;
      }

      id = R.id.videolist;
      RecyclerView videolist = ViewBindings.findChildViewById(rootView, id);
      if (videolist == null) {
        break missingId;
      }

      // rootView is cast to RelativeLayout only after all ten lookups succeed. A root of another
      // type with every child present therefore throws ClassCastException here, not the
      // missing-view error.
      return new CreatedBinding((RelativeLayout) rootView, adViewContainer, adslayout,
          bannerContainer, icon1, imageback, text1, titletext, toolbar, txtads, videolist);
    }
    // id still holds the last id tried, which is the one whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

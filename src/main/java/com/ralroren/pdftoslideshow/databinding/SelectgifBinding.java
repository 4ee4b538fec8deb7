/*
 * Holds typed references to the views of the selectgif layout: a RelativeLayout root with an ad
 * container, an ad layout, an ad label, a banner container and a RecyclerView. Callers either go
 * through one of the inflate methods, which always end in bind, or hand an existing root straight
 * to bind. bind resolves every child before it builds the object, so a returned binding has no
 * null fields. If a child is missing, bind throws instead of returning.
 */
package com.ralroren.pdftoslideshow.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralroren.pdftoslideshow.R;

public final class SelectgifBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout adViewContainer;

  @NonNull
  public final RelativeLayout adslayout;

  @NonNull
  public final TextView adstxt;

  @NonNull
  public final LinearLayout bannerContainer;

  @NonNull
  public final RecyclerView rvAudiosFiles;

  /**
   * Private, so the only way to get an instance is through bind, after all five children have been
   * found. Each field is assigned once here.
   */
  private SelectgifBinding(@NonNull RelativeLayout rootView, @NonNull FrameLayout adViewContainer,
      @NonNull RelativeLayout adslayout, @NonNull TextView adstxt,
      @NonNull LinearLayout bannerContainer, @NonNull RecyclerView rvAudiosFiles) {
    this.rootView = rootView;
    this.adViewContainer = adViewContainer;
    this.adslayout = adslayout;
    this.adstxt = adstxt;
    this.bannerContainer = bannerContainer;
    this.rvAudiosFiles = rvAudiosFiles;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SelectgifBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The layout is always inflated with attachToParent false, so the parent only supplies layout
   * parameters. It is added separately through addView, so passing true requires a non-null
   * parent.
   */
  @NonNull
  public static SelectgifBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.selectgif, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SelectgifBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one leaves the block
    // and is reported by its resource name.
    int id;
    missingId: {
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

      id = R.id.adstxt;
      TextView adstxt = ViewBindings.findChildViewById(rootView, id);
      if (adstxt == null) {
        break missingId;
      }

      id = R.id.banner_container;
      LinearLayout bannerContainer = ViewBindings.findChildViewById(rootView, id);
      if (bannerContainer == null) {
        break missingId;
      }

      id = R.id.rvAudiosFiles;
      RecyclerView rvAudiosFiles = ViewBindings.findChildViewById(rootView, id);
      if (rvAudiosFiles == null) {
        break missingId;
      }

      // The root is cast without a check, so a root that is not a RelativeLayout fails here with
      // ClassCastException rather than with the missing-view message.
      return new SelectgifBinding((RelativeLayout) rootView, adViewContainer, adslayout, adstxt,
          bannerContainer, rvAudiosFiles);
    }
    // id still holds the value set just before the failed lookup, which is why each step assigns
    // id first. If adstxt is missing, the message ends with its name in package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the children of the videoedit layout to typed final fields so callers reach each one
 * without their own lookups. Both inflate methods inflate the layout and end in bind, while a root
 * that was inflated elsewhere can go to bind directly. bind looks up 29 child ids in a fixed order
 * and builds the binding only when every one is found. The first id that comes back null stops the
 * lookups and turns into a NullPointerException naming that resource.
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
import com.ralroren.pdftoslideshow.photomovie.render.GLTextureView;
import com.ralroren.pdftoslideshow.view.ViewFilter;
import com.ralroren.pdftoslideshow.view.ViewTransfer;
import com.ralroren.pdftoslideshow.widget.IndicatorSeekBar;

/**
 * Holds the root plus one reference per required child. The constructor is private, so in this
 * class only bind creates instances, after every lookup has succeeded.
 */
public final class VideoeditBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot. bind casts the root to RelativeLayout before storing
   * it here.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Like every public field below, this is assigned once in the constructor from a lookup that
   * bind has already checked for null. It therefore stays non-null for the life of the binding.
   */
  @NonNull
  public final FrameLayout adViewContainer;

  @NonNull
  public final RelativeLayout adslayout;

  @NonNull
  public final ImageView back;

  @NonNull
  public final LinearLayout bannerContainer;

  @NonNull
  public final LinearLayout bottomview;

  @NonNull
  public final TextView durationtime;

  @NonNull
  public final ImageView filtericon;

  @NonNull
  public final LinearLayout filterview;

  @NonNull
  public final GLTextureView glTexture;

  @NonNull
  public final ViewFilter movieMenuFilterStub;

  @NonNull
  public final ViewTransfer movieMenuTransferStub;

  @NonNull
  public final ImageView playpause;

  @NonNull
  public final RecyclerView recyclerview;

  @NonNull
  public final RecyclerView recyclerview1;

  @NonNull
  public final TextView savevideo;

  @NonNull
  public final LinearLayout selectionview;

  @NonNull
  public final ImageView timeicon;

  @NonNull
  public final IndicatorSeekBar timeseek;

  @NonNull
  public final TextView timetitle;

  @NonNull
  public final LinearLayout timeview;

  @NonNull
  public final TextView titlefilter;

  @NonNull
  public final RelativeLayout toolbar;

  @NonNull
  public final ImageView transitionicon;

  @NonNull
  public final IndicatorSeekBar transitiontime;

  @NonNull
  public final TextView transitiontitle;

  @NonNull
  public final LinearLayout transitionview;

  @NonNull
  public final TextView txtads;

  @NonNull
  public final TextView txttransition;

  @NonNull
  public final LinearLayout viewcontainer;

  /**
   * bind passes the arguments by position. Swapping two parameters of the same type, such as
   * recyclerview and recyclerview1 or any pair of TextViews, would still compile but would
   * silently exchange the fields.
   */
  private VideoeditBinding(@NonNull RelativeLayout rootView, @NonNull FrameLayout adViewContainer,
      @NonNull RelativeLayout adslayout, @NonNull ImageView back,
      @NonNull LinearLayout bannerContainer, @NonNull LinearLayout bottomview,
      @NonNull TextView durationtime, @NonNull ImageView filtericon,
      @NonNull LinearLayout filterview, @NonNull GLTextureView glTexture,
      @NonNull ViewFilter movieMenuFilterStub, @NonNull ViewTransfer movieMenuTransferStub,
      @NonNull ImageView playpause, @NonNull RecyclerView recyclerview,
      @NonNull RecyclerView recyclerview1, @NonNull TextView savevideo,
      @NonNull LinearLayout selectionview, @NonNull ImageView timeicon,
      @NonNull IndicatorSeekBar timeseek, @NonNull TextView timetitle, @NonNull LinearLayout timeview,
      @NonNull TextView titlefilter, @NonNull RelativeLayout toolbar,
      @NonNull ImageView transitionicon, @NonNull IndicatorSeekBar transitiontime,
      @NonNull TextView transitiontitle, @NonNull LinearLayout transitionview,
      @NonNull TextView txtads, @NonNull TextView txttransition,
      @NonNull LinearLayout viewcontainer) {
    this.rootView = rootView;
    this.adViewContainer = adViewContainer;
    this.adslayout = adslayout;
    this.back = back;
    this.bannerContainer = bannerContainer;
    this.bottomview = bottomview;
    this.durationtime = durationtime;
    this.filtericon = filtericon;
    this.filterview = filterview;
    this.glTexture = glTexture;
    this.movieMenuFilterStub = movieMenuFilterStub;
    this.movieMenuTransferStub = movieMenuTransferStub;
    this.playpause = playpause;
    this.recyclerview = recyclerview;
    this.recyclerview1 = recyclerview1;
    this.savevideo = savevideo;
    this.selectionview = selectionview;
    this.timeicon = timeicon;
    this.timeseek = timeseek;
    this.timetitle = timetitle;
    this.timeview = timeview;
    this.titlefilter = titlefilter;
    this.toolbar = toolbar;
    this.transitionicon = transitionicon;
    this.transitiontime = transitiontime;
    this.transitiontitle = transitiontitle;
    this.transitionview = transitionview;
    this.txtads = txtads;
    this.txttransition = txttransition;
    this.viewcontainer = viewcontainer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the same view that inflate created or that bind received, not a copy.
    return rootView;
  }

  @NonNull
  public static VideoeditBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has nothing to build layout params from, and the root comes
    // back detached for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VideoeditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so that inflate returns the layout's own root rather than the
    // parent. The parent is still passed so the root's layout attributes are resolved against it.
    // Attaching is then done by hand below.
    View root = inflater.inflate(R.layout.videoedit, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the root has been added. A missing child therefore throws while the root is
    // already attached to the parent.
    return bind(root);
  }

  @NonNull
  public static VideoeditBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id for the error below.
    int id;
    // Each step sets id before its lookup. When a break leaves this block, id still holds the
    // resource that failed, and code after the block only runs on that path.
    missingId: {
      id = R.id.ad_view_container;
      // findChildViewById is generic, so the found view is cast to the declared type at this
      // assignment. A view of the wrong class fails here with ClassCastException instead of the
      // missing-view error.
      FrameLayout adViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (adViewContainer == null) {
        break missingId;
      }

      id = R.id.adslayout;
      RelativeLayout adslayout = ViewBindings.findChildViewById(rootView, id);
      if (adslayout == null) {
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

      id = R.id.bottomview;
      LinearLayout bottomview = ViewBindings.findChildViewById(rootView, id);
      if (bottomview == null) {
        break missingId;
      }

      id = R.id.durationtime;
      TextView durationtime = ViewBindings.findChildViewById(rootView, id);
      if (durationtime == null) {
        break missingId;
      }

      id = R.id.filtericon;
      ImageView filtericon = ViewBindings.findChildViewById(rootView, id);
      if (filtericon == null) {
        break missingId;
      }

      id = R.id.filterview;
      LinearLayout filterview = ViewBindings.findChildViewById(rootView, id);
      if (filterview == null) {
        break missingId;
      }

      id = R.id.gl_texture;
      // Worked case: if gl_texture is absent, the eight lookups before it succeed. Then id is set
      // to R.id.gl_texture, the null check breaks out, and none of the later ids are tried.
      GLTextureView glTexture = ViewBindings.findChildViewById(rootView, id);
      if (glTexture == null) {
        break missingId;
      }

      id = R.id.movie_menu_filter_stub;
      // The field type is the app's ViewFilter class, so the view under movie_menu_filter_stub
      // must be that class or a subclass for the cast to succeed.
      ViewFilter movieMenuFilterStub = ViewBindings.findChildViewById(rootView, id);
      if (movieMenuFilterStub == null) {
        break missingId;
      }

      id = R.id.movie_menu_transfer_stub;
      ViewTransfer movieMenuTransferStub = ViewBindings.findChildViewById(rootView, id);
      if (movieMenuTransferStub == null) {
        break missingId;
      }

      id = R.id.playpause;
      ImageView playpause = ViewBindings.findChildViewById(rootView, id);
      if (playpause == null) {
        break missingId;
      }

      id = R.id.recyclerview;
      RecyclerView recyclerview = ViewBindings.findChildViewById(rootView, id);
      if (recyclerview == null) {
        break missingId;
      }

      id = R.id.recyclerview1;
      RecyclerView recyclerview1 = ViewBindings.findChildViewById(rootView, id);
      if (recyclerview1 == null) {
        break missingId;
      }

      id = R.id.savevideo;
      TextView savevideo = ViewBindings.findChildViewById(rootView, id);
      if (savevideo == null) {
        break missingId;
      }

      id = R.id.selectionview;
      LinearLayout selectionview = ViewBindings.findChildViewById(rootView, id);
      if (selectionview == null) {
        break missingId;
      }

      id = R.id.timeicon;
      ImageView timeicon = ViewBindings.findChildViewById(rootView, id);
      if (timeicon == null) {
        break missingId;
      }

      id = R.id.timeseek;
      IndicatorSeekBar timeseek = ViewBindings.findChildViewById(rootView, id);
      if (timeseek == null) {
        break missingId;
      }

      id = R.id.timetitle;
      TextView timetitle = ViewBindings.findChildViewById(rootView, id);
      if (timetitle == null) {
        break missingId;
      }

      id = R.id.timeview;
      LinearLayout timeview = ViewBindings.findChildViewById(rootView, id);
      if (timeview == null) {
        break missingId;
      }

      id = R.id.titlefilter;
      TextView titlefilter = ViewBindings.findChildViewById(rootView, id);
      if (titlefilter == null) {
        break missingId;
      }

      id = R.id.toolbar;
      RelativeLayout toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.transitionicon;
      ImageView transitionicon = ViewBindings.findChildViewById(rootView, id);
      if (transitionicon == null) {
        break missingId;
      }

      id = R.id.transitiontime;
      IndicatorSeekBar transitiontime = ViewBindings.findChildViewById(rootView, id);
      if (transitiontime == null) {
        break missingId;
      }

      id = R.id.transitiontitle;
      TextView transitiontitle = ViewBindings.findChildViewById(rootView, id);
      if (transitiontitle == null) {
        break missingId;
      }

      id = R.id.transitionview;
      LinearLayout transitionview = ViewBindings.findChildViewById(rootView, id);
      if (transitionview == null) {
        break missingId;
      }

      id = R.id.txtads;
      TextView txtads = ViewBindings.findChildViewById(rootView, id);
      if (txtads == null) {
        break missingId;
      }

      id = R.id.txttransition;
      TextView txttransition = ViewBindings.findChildViewById(rootView, id);
      if (txttransition == null) {
        break missingId;
      }

      id = R.id.viewcontainer;
      LinearLayout viewcontainer = ViewBindings.findChildViewById(rootView, id);
      if (viewcontainer == null) {
        break missingId;
      }

      // This is reached only when all 29 lookups return non-null. The cast requires the layout's
      // root to be a RelativeLayout, otherwise it throws ClassCastException.
      return new VideoeditBinding((RelativeLayout) rootView, adViewContainer, adslayout, back,
          bannerContainer, bottomview, durationtime, filtericon, filterview, glTexture,
          movieMenuFilterStub, movieMenuTransferStub, playpause, recyclerview, recyclerview1,
          savevideo, selectionview, timeicon, timeseek, timetitle, timeview, titlefilter, toolbar,
          transitionicon, transitiontime, transitiontitle, transitionview, txtads, txttransition,
          viewcontainer);
    }
    // getResourceName gives the full name, for example
    // com.ralroren.pdftoslideshow:id/gl_texture, so the message names the entry instead of a raw
    // integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Because both inflate methods end in bind, this exception also propagates out of inflate.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

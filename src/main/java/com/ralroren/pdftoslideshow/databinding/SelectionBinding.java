/*
 * Binds the selection layout, a RelativeLayout root that holds a toolbar (back image,
 * select/deselect CheckBox, page-count text), a next button, a pages RecyclerView and the ad and
 * banner views. inflate creates the view tree and passes it to bind. bind looks up the ten
 * children in a fixed order and builds the binding only after all of them are found. The result
 * exposes every child as a non-null public final field, and getRoot returns the root as a
 * RelativeLayout.
 */
package com.ralroren.pdftoslideshow.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralroren.pdftoslideshow.R;

/**
 * The fields are public and final, so callers read the views directly. Each field refers to a view
 * inside the tree returned by getRoot.
 */
public final class SelectionBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout adViewContainer;

  @NonNull
  public final RelativeLayout adslayout;

  @NonNull
  public final ImageView back;

  @NonNull
  public final LinearLayout bannerContainer;

  @NonNull
  public final AppCompatButton next;

  @NonNull
  public final RecyclerView pagesrecycler;

  @NonNull
  public final CheckBox selectdeselect;

  @NonNull
  public final TextView selectpagecount;

  @NonNull
  public final RelativeLayout toolbar;

  @NonNull
  public final TextView txtads;

  /**
   * Private, with one argument per looked-up child plus the root. Adding a view to the binding
   * means extending this signature, the field list and the lookup sequence in bind together.
   */
  private SelectionBinding(@NonNull RelativeLayout rootView, @NonNull FrameLayout adViewContainer,
      @NonNull RelativeLayout adslayout, @NonNull ImageView back,
      @NonNull LinearLayout bannerContainer, @NonNull AppCompatButton next,
      @NonNull RecyclerView pagesrecycler, @NonNull CheckBox selectdeselect,
      @NonNull TextView selectpagecount, @NonNull RelativeLayout toolbar, @NonNull TextView txtads) {
    this.rootView = rootView;
    this.adViewContainer = adViewContainer;
    this.adslayout = adslayout;
    this.back = back;
    this.bannerContainer = bannerContainer;
    this.next = next;
    this.pagesrecycler = pagesrecycler;
    this.selectdeselect = selectdeselect;
    this.selectpagecount = selectpagecount;
    this.toolbar = toolbar;
    this.txtads = txtads;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Convenience form with no parent; the root gets no layout parameters from a container and is
   * not attached to one.
   */
  @NonNull
  public static SelectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, and attachment happens only through
    // parent.addView. So when attachToParent is true, parent must not be null.
    View root = inflater.inflate(R.layout.selection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SelectionBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one leaves the block
    // and is reported by its resource name.
    int id;
    // Lookups run in the order the fields are declared. If only the toolbar were missing, the
    // first eight would succeed, toolbar would break out, and txtads would never be looked up.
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

      id = R.id.next;
      AppCompatButton next = ViewBindings.findChildViewById(rootView, id);
      if (next == null) {
        break missingId;
      }

      id = R.id.pagesrecycler;
      RecyclerView pagesrecycler = ViewBindings.findChildViewById(rootView, id);
      if (pagesrecycler == null) {
        break missingId;
      }

      id = R.id.selectdeselect;
      CheckBox selectdeselect = ViewBindings.findChildViewById(rootView, id);
      if (selectdeselect == null) {
        break missingId;
      }

      id = R.id.selectpagecount;
      TextView selectpagecount = ViewBindings.findChildViewById(rootView, id);
      if (selectpagecount == null) {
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

      // The unchecked cast means a root of any type other than RelativeLayout ends in
      // ClassCastException instead of the missing-view exception.
      return new SelectionBinding((RelativeLayout) rootView, adViewContainer, adslayout, back,
          bannerContainer, next, pagesrecycler, selectdeselect, selectpagecount, toolbar, txtads);
    }
    // Because id is reassigned before each lookup, it names exactly the child that failed.
    // getResourceName turns it into a package:type/entry string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Gives typed access to the nine required children of the pdf layout, including the RecyclerView
 * that holds the list and the SearchView. inflate creates the tree and hands it to bind. bind
 * looks each child up by id and either builds the binding or throws for the first one not found.
 * The fields are final and set once, so the same view objects are returned for the life of the
 * binding.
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
import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralroren.pdftoslideshow.R;

/**
 * Binding for the pdf layout: the toolbar with back and search, the search box, the PDF list, its
 * empty state and the two banner containers.
 */
public final class PdfBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout adViewContainer;

  @NonNull
  public final ImageView back;

  @NonNull
  public final LinearLayout bannerContainer;

  @NonNull
  public final LinearLayout emptylayout;

  @NonNull
  public final RecyclerView pdflisting;

  @NonNull
  public final ImageView search;

  @NonNull
  public final RelativeLayout searchlayout;

  @NonNull
  public final SearchView searchpdf;

  @NonNull
  public final TextView txtads;

  /**
   * Reached only through bind, so each argument has already been checked for null.
   */
  private PdfBinding(@NonNull RelativeLayout rootView, @NonNull FrameLayout adViewContainer, @NonNull ImageView back, @NonNull LinearLayout bannerContainer, @NonNull LinearLayout emptylayout, @NonNull RecyclerView pdflisting, @NonNull ImageView search, @NonNull RelativeLayout searchlayout, @NonNull SearchView searchpdf, @NonNull TextView txtads) {
    this.rootView = rootView;
    this.adViewContainer = adViewContainer;
    this.back = back;
    this.bannerContainer = bannerContainer;
    this.emptylayout = emptylayout;
    this.pdflisting = pdflisting;
    this.search = search;
    this.searchlayout = searchlayout;
    this.searchpdf = searchpdf;
    this.txtads = txtads;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PdfBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, so the caller must place the returned root
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PdfBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching. Attaching, when asked for, happens on the next
    // line, so bind always receives the layout's own root rather than the parent that inflate
    // would otherwise return.
    View root = inflater.inflate(R.layout.pdf, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PdfBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its id.
    int id;
    // Each lookup first stores its id, so a break leaves id at the view that was missing. Lookups
    // run from ad_view_container to txtads, and only the first gap is reported even when several
    // views are absent.
    missingId: {
      id = R.id.ad_view_container;
      FrameLayout adViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (adViewContainer == null) {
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

      id = R.id.emptylayout;
      LinearLayout emptylayout = ViewBindings.findChildViewById(rootView, id);
      if (emptylayout == null) {
        break missingId;
      }

      id = R.id.pdflisting;
      RecyclerView pdflisting = ViewBindings.findChildViewById(rootView, id);
      if (pdflisting == null) {
        break missingId;
      }

      id = R.id.search;
      ImageView search = ViewBindings.findChildViewById(rootView, id);
      if (search == null) {
        break missingId;
      }

      id = R.id.searchlayout;
      RelativeLayout searchlayout = ViewBindings.findChildViewById(rootView, id);
      if (searchlayout == null) {
        break missingId;
      }

      id = R.id.searchpdf;
      SearchView searchpdf = ViewBindings.findChildViewById(rootView, id);
      if (searchpdf == null) {
        break missingId;
      }

      id = R.id.txtads;
      TextView txtads = ViewBindings.findChildViewById(rootView, id);
      if (txtads == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout, so bind must be given the layout's root view; a view
      // of another type throws here.
      return new PdfBinding((RelativeLayout) rootView, adViewContainer, back, bannerContainer, emptylayout, pdflisting, search, searchlayout, searchpdf, txtads);
    }
    // The message names the resource rather than just its number, which makes a mismatch between
    // layout and binding easy to trace.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

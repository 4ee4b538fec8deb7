/*
 * Declares only the calls a presenter needs from the screen: two getters for the host activity and
 * its preview surface, and two setters that push in the filter and transition choices.
 */
package com.ralroren.pdftoslideshow.interfaces;

import android.app.Activity;

import com.ralroren.pdftoslideshow.photomovie.render.GLTextureView;
import com.ralroren.pdftoslideshow.view.FilterModel;
import com.ralroren.pdftoslideshow.view.TransferModel;

import java.util.List;

/**
 * The editing screen as SavePresenter sees it: its activity, its preview surface, and the filter
 * and transition lists the presenter hands it.
 */
public interface IDemoView {
  Activity getActivity();

  void setFilters(List<FilterModel> filters);

  void setTransfers(List<TransferModel> transfers);

  GLTextureView getGLView();
}

/*
 * Horizontal menu of filters. setItemList supplies the FilterModel rows, and onFinishInflate
 * builds the adapter, layout manager and spacing once the child views exist. A tap on a row stores
 * its index in checkIndexes, tells the FilterCallback and rebinds every row so the check moves to
 * that row. setItemList may come before or after inflation: the rows are kept in filterModels
 * either way, and the adapter is refreshed only if it exists. showView and hideView slide and fade
 * the whole menu in and out.
 */
package com.ralroren.pdftoslideshow.view;

import android.animation.Animator;
import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ralroren.pdftoslideshow.R;
import com.ralroren.pdftoslideshow.utils.SpaceDecoration;

import java.util.ArrayList;
import java.util.List;

/**
 * The filter menu of the editing screen, built like ViewTransfer: a horizontal list of filters in
 * recyclerview1, rows from filtermodel; the chosen row shows filter_check.
 */
public class ViewFilter extends FrameLayout {
  private RecyclerView filterrecyclerview;
  private RecyclerView.Adapter recycleAdapter;
  /**
   * The menu's own list: setItemList copies rows into it rather than keeping the caller's list.
   */
  private List<FilterModel> filterModels = new ArrayList<>();
  private FilterCallback filterCallback;
  /**
   * Starts at 0, so the first row (None in SavePresenter's FILTERS) shows checked before any tap;
   * it is not reset when the list is replaced.
   */
  private int checkIndexes = 0;

  public ViewFilter(Context context) {
    super(context);
  }

  public ViewFilter(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public ViewFilter(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
  }

  public void setItemList(List<FilterModel> filterList) {
    // A null list is ignored and the current items stay.
    if (filterList != null) {
      // Clearing and refilling keeps the same list object that the adapter reads from.
      filterModels.clear();
      filterModels.addAll(filterList);
      // Before onFinishInflate there is no adapter; the rows show once it is created and set.
      if (recycleAdapter != null) {
        recycleAdapter.notifyDataSetChanged();
      }
    }
  }

  /**
   * Implemented by SavePresenter, which stores the filter and applies it to the preview.
   */
  public interface FilterCallback {
    void filterSelection(FilterModel filter);
  }

  public void setFilterCallback(FilterCallback filterCallback) {
    this.filterCallback = filterCallback;
  }

  @Override
  public void onFinishInflate() {
    super.onFinishInflate();
    // recyclerview1 has to be among this view's inflated children, since the adapter and layout
    // manager are set on it right after.
    filterrecyclerview = findViewById(R.id.recyclerview1);
    recycleAdapter = new RecyclerView.Adapter() {
      @NonNull
      @Override
      public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // An empty anonymous subclass, since RecyclerView.ViewHolder is abstract; the row's views
        // are looked up by id on each bind.
        return new RecyclerView.ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.filtermodel, parent, false)) {
        };
      }

      @Override
      public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, @SuppressLint("RecyclerView") int position) {
        ImageView filterImg = holder.itemView.findViewById(R.id.filter_img);
        TextView filterTxt = holder.itemView.findViewById(R.id.filter_txt);
        View filterCheck = holder.itemView.findViewById(R.id.filter_check);
        // The click listener captures this filterModel and position, so a tap reports the row as
        // it was bound.
        FilterModel filterModel = filterModels.get(position);
        filterImg.setImageResource(filterModel.getImgRes());
        filterTxt.setText(filterModel.getName());
        // The check shows only on the row whose position equals checkIndexes.
        filterCheck.setVisibility(position == checkIndexes ? View.VISIBLE : View.GONE);
        // Example: tapping row 2 sets checkIndexes to 2, sends row 2's filter to the callback and
        // rebinds all rows, which moves the check to row 2.
        holder.itemView.setOnClickListener(v -> {
          checkIndexes = position;
          if (filterCallback != null) {
            filterCallback.filterSelection(filterModel);
          }
          // Every row is rebound because both the old and the new checked row change.
          recycleAdapter.notifyDataSetChanged();
        });
      }

      @Override
      public int getItemCount() {
        return filterModels.size();
      }
    };
    filterrecyclerview.setAdapter(recycleAdapter);
    filterrecyclerview.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false));
    // Gaps of demo_menu_item_space pixels go between rows but not after the last.
    filterrecyclerview.addItemDecoration(new SpaceDecoration(
        getResources().getDimensionPixelSize(R.dimen.demo_menu_item_space)));
  }

  public void showView() {
    // Slides up from one menu height below and fades in, as ViewTransfer does.
    setTranslationY(getResources().getDimensionPixelSize(R.dimen.demo_menu_height));
    setAlpha(0f);
    setVisibility(View.VISIBLE);
    // The listener is cleared because animate() reuses one animator, and the listener hideView set
    // would otherwise hide the view when this show ends.
    animate().setDuration(400).alpha(1f).translationY(0).setListener(null).start();
  }

  public void hideView() {
    // Slides down by the view's own height while fading; only when the animation ends is the view
    // set to GONE, so it stays laid out during the slide.
    animate().setDuration(400)
        .alpha(0f)
        .translationY(getHeight())
        .setListener(new Animator.AnimatorListener() {
          @Override
          public void onAnimationStart(@NonNull Animator animation) {
          }

          @Override
          public void onAnimationEnd(@NonNull Animator animation) {
            setVisibility(GONE);
          }

          @Override
          public void onAnimationCancel(@NonNull Animator animation) {
          }

          @Override
          public void onAnimationRepeat(@NonNull Animator animation) {
          }
        })
        .start();
  }
}

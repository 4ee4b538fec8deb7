/*
 * A bottom panel that shows TransferModel items as a horizontal row of image-and-name cells and
 * reports the tapped item through ViewTrassferCallback. setItemList copies items into the list the
 * adapter reads. The adapter is only built in onFinishInflate, so the view must be inflated from a
 * layout holding R.id.recyclerview. showView and hideView slide the panel up into place and back
 * down while fading it.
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

public class ViewTransfer extends FrameLayout {
    private RecyclerView transferrecylcerview;
    private RecyclerView.Adapter recycleAdapter;
    /**
     * The adapter reads this one list, so setItemList changes its contents rather than replacing
     * the reference.
     */
    private List<TransferModel> transferModels = new ArrayList<>();
    private ViewTransfer.ViewTrassferCallback viewTrassferCallback;
    /**
     * Position of the most recently tapped row, written by the click listener.
     */
    private int checkIndexes = 0;

    public ViewTransfer(Context context) {
        super(context);
    }

    public ViewTransfer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ViewTransfer(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setItemList(List<TransferModel> demoList) {

        // A null argument leaves the current items alone, while an empty list clears them. Before
        // inflation the adapter is null, but the stored items still appear once it is attached,
        // because getItemCount reads this list.
        if (demoList != null) {
            transferModels.clear();
            transferModels.addAll(demoList);
            if (recycleAdapter != null) {
                recycleAdapter.notifyDataSetChanged();
            }
        }
    }

    public interface ViewTrassferCallback {
        void transferSelection(TransferModel demo);
    }

    public void setTransferCallback(ViewTransfer.ViewTrassferCallback viewTrassferCallback) {
        this.viewTrassferCallback = viewTrassferCallback;
    }


    @Override
    public void onFinishInflate() {
        super.onFinishInflate();


        // If the inflated children have no R.id.recyclerview, this is null and setAdapter below
        // throws a NullPointerException.
        transferrecylcerview = findViewById(R.id.recyclerview);
        recycleAdapter = new RecyclerView.Adapter() {

            @NonNull
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                // RecyclerView.ViewHolder is abstract, so an empty anonymous subclass is used, and
                // the child views are looked up again on each bind.
                return new RecyclerView.ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.transfermodel, parent, false)) {
                };
            }

            @Override
            public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, @SuppressLint("RecyclerView") int position) {
                ImageView transfer_img = holder.itemView.findViewById(R.id.transfer_img);
                TextView transfer_txt = holder.itemView.findViewById(R.id.transfer_txt);
                TransferModel transModel = transferModels.get(position);
                transfer_img.setImageResource(transModel.getImgRes());
                transfer_txt.setText(transModel.getName());

                // The listener is set again on every bind, so a recycled row reports its current
                // position and model rather than the ones from its earlier binding.
                holder.itemView.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        checkIndexes = position;
                        if (viewTrassferCallback != null) {
                            viewTrassferCallback.transferSelection(transModel);
                        }
                        // Rebinds every visible row after a tap.
                        recycleAdapter.notifyDataSetChanged();
                    }
                });


            }

            @Override
            public int getItemCount() {
                return transferModels.size();
            }
        };
        transferrecylcerview.setAdapter(recycleAdapter);
        transferrecylcerview.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false));
        transferrecylcerview.addItemDecoration(new SpaceDecoration(
                getResources().getDimensionPixelSize(R.dimen.demo_menu_item_space)
        ));
    }

    public void showView() {
        // Starts one menu height below its layout position and fully transparent, then moves to
        // offset 0 and opacity 1 over 400 ms.
        setTranslationY(getResources().getDimensionPixelSize(R.dimen.demo_menu_height));
        setAlpha(0f);
        setVisibility(View.VISIBLE);
        // setListener(null) clears the listener hideView installs, so that listener's
        // onAnimationEnd cannot set GONE on the panel after it has been shown again.
        animate()
                .setDuration(400)
                .alpha(1f)
                .translationY(0)
                .setListener(null)
                .start();
    }

    public void hideView() {
        // Moves down by the view's own height while fading to 0 over 400 ms.
        animate().setDuration(400)
                .alpha(0f)
                .translationY(getHeight())
                .setListener(new Animator.AnimatorListener() {
                    @Override
                    public void onAnimationStart(@NonNull Animator animation) {

                    }

                    @Override
                    public void onAnimationEnd(@NonNull Animator animation) {
                        // GONE once the slide finishes, so the hidden panel takes no layout space
                        // and gets no touches.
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

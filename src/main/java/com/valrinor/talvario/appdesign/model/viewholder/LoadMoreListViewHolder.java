/*
 * Switches a paged grid list screen between states by toggling a set of views. These are the list,
 * a content area with a progress bar and an empty message, a footer shown while another page
 * loads, and a no-more label. startLoading, empty and setNoMore each set all six of these views
 * for one state. startLoadMore changes only the list and footer, and loadMoreCompleted also hides
 * the content area and, after a delay, sets the no-more label.
 */
package com.valrinor.talvario.appdesign.model.viewholder;

import android.support.annotation.Keep;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.evrinex.valrinor.R;
import com.valrinor.sdk.views.GridRecyclerView;

@Keep
public class LoadMoreListViewHolder {

    public GridRecyclerView loadMoreList;

    public View viewContent;

    public View viewEmpty;

    public TextView tvEmpty;

    public ImageView ivEmpty;

    public ProgressBar viewProgress;

    public View footerView;

    public TextView noMore;

    public LoadMoreListViewHolder(View rootView) {

        loadMoreList = (GridRecyclerView) rootView.findViewById(R.id.loadMoreList);

        viewContent = rootView.findViewById(R.id.viewContent);

        viewEmpty = rootView.findViewById(R.id.viewEmpty);

        tvEmpty = (TextView) rootView.findViewById(R.id.tvEmpty);

        ivEmpty = (ImageView) rootView.findViewById(R.id.ivEmpty);

        viewProgress = (ProgressBar) rootView.findViewById(R.id.viewProgress);

        footerView = rootView.findViewById(R.id.footerView);

        noMore = (TextView) rootView.findViewById(R.id.noMore);

    }

    public void startLoading() {
        loadMoreList.setVisibility(View.GONE);
        // INVISIBLE rather than GONE keeps the footer's space reserved while the first page loads.
        footerView.setVisibility(View.INVISIBLE);
        viewContent.setVisibility(View.VISIBLE);
        viewEmpty.setVisibility(View.GONE);
        viewProgress.setVisibility(View.VISIBLE);
        noMore.setVisibility(View.GONE);
    }

    /**
     * Sets the empty image and text and shows viewEmpty.
     */
    public void empty() {
        loadMoreList.setVisibility(View.GONE);
        footerView.setVisibility(View.GONE);
        viewContent.setVisibility(View.VISIBLE);
        viewEmpty.setVisibility(View.VISIBLE);
        viewProgress.setVisibility(View.GONE);
        ivEmpty.setImageResource(R.drawable.designempty);
        tvEmpty.setText(R.string.profile_no_design);

        noMore.setVisibility(View.GONE);
    }

    /**
     * Unlike loadMoreCompleted(true), this switches at once and removes the footer with GONE.
     */
    public void setNoMore() {
        loadMoreList.setVisibility(View.VISIBLE);
        footerView.setVisibility(View.GONE);
        viewContent.setVisibility(View.GONE);
        viewEmpty.setVisibility(View.GONE);
        viewProgress.setVisibility(View.GONE);
        noMore.setVisibility(View.VISIBLE);
    }

    /**
     * Shows the list at once, but waits 1000 ms on the footer's message queue before hiding the
     * footer and setting the no-more label. Nothing cancels that runnable, so a startLoadMore call
     * within that second has its footer hidden when the runnable runs.
     */
    public void loadMoreCompleted(final boolean isNoMore) {
        loadMoreList.setVisibility(View.VISIBLE);
        viewContent.setVisibility(View.GONE);
        footerView.postDelayed(() -> {
            footerView.setVisibility(View.INVISIBLE);
            noMore.setVisibility(isNoMore ? View.VISIBLE : View.GONE);
        }, 1000);
    }

    public void startLoadMore() {
        loadMoreList.setVisibility(View.VISIBLE);
        footerView.setVisibility(View.VISIBLE);
    }
}

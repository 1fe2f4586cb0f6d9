/*
 * Holds the views of a pull-to-refresh screen, looked up once by id from a root view. It switches
 * them between an empty state and a data state, and both states stop the list's refresh indicator.
 */
package com.valrinor.common.viewholder;

import android.support.annotation.Keep;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.evrinex.valrinor.R;
import com.valrinor.sdk.views.refresh.PullLoadMoreRecyclerView;

/**
 * 下拉刷新布局
 */
@Keep
public class RefreshViewHolder {

    public PullLoadMoreRecyclerView refreshList;
    public View viewContent;
    public View viewEmpty;
    public TextView tvEmpty;
    public ImageView ivEmpty;
    public ProgressBar viewProgress;

    /**
     * root must contain every listed id. A missing view leaves its field null, and the state
     * methods then throw NullPointerException.
     */
    public RefreshViewHolder(View root) {
        refreshList = root.findViewById(R.id.refreshList);
        viewContent = root.findViewById(R.id.viewContent);
        viewEmpty = root.findViewById(R.id.viewEmpty);
        tvEmpty = root.findViewById(R.id.tvEmpty);
        ivEmpty = root.findViewById(R.id.ivEmpty);
        viewProgress = root.findViewById(R.id.viewProgress);
    }

    public void empty() {
        viewContent.setVisibility(View.VISIBLE);
        viewEmpty.setVisibility(View.VISIBLE);
        viewProgress.setVisibility(View.GONE);
        // empty also ends load-more through finishLoading, which hasData does not call.
        refreshList.finishLoading();
        refreshList.setRefreshing(false);
    }

    public void hasData() {
        viewContent.setVisibility(View.GONE);
        viewEmpty.setVisibility(View.GONE);
        viewProgress.setVisibility(View.GONE);
        refreshList.setRefreshing(false);
    }
}

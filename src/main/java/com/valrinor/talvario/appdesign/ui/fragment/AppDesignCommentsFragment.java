/*
 * Full-screen comment list for one design, which it receives as JSON in its arguments. It never
 * loads comments itself: initData, pull-to-refresh and load-more each post a getComments
 * DesignRequestEvent. Results come back as CommentsEvent into onSuccessCommentsThread, which fills
 * AppCommentAdapter, updates the title count and completes the pull state. The subscription lasts
 * only from onStart to onStop, so results posted while stopped are not received.
 */
package com.valrinor.talvario.appdesign.ui.fragment;

import android.os.Bundle;
import androidx.fragment.app.Fragment;

import com.evrinex.valrinor.R;
import com.valrinor.common.base.BaseSuspendFragment;
import com.valrinor.common.base.Design;
import com.valrinor.common.event.CommentsEvent;
import com.valrinor.common.event.DesignRequestEvent;
import com.valrinor.common.utils.DesignJsonUtil;
import com.valrinor.common.system.DialogHelper;
import com.valrinor.common.util.CollectionUtils;
import com.valrinor.common.viewholder.RefreshViewHolder;
import com.valrinor.sdk.views.refresh.PullLoadMoreRecyclerView;
import com.valrinor.talvario.appdesign.ui.adapter.AppCommentAdapter;
import com.valrinor.talvario.message.NotifyListActivity;
import com.valrinor.talvario.webdesign.helper.TitleHelper;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class AppDesignCommentsFragment extends BaseSuspendFragment implements PullLoadMoreRecyclerView.OnPullLoadMoreListener {

    public static Fragment newInstance(Design design) {
        String json = DesignJsonUtil.toJson(design);
        Bundle bundle = new Bundle();
        // The key "json" must match the one initData reads back.
        bundle.putString("json", json);
        AppDesignCommentsFragment fragment = new AppDesignCommentsFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    private Design design;
    private RefreshViewHolder refreshHolder;
    private AppCommentAdapter commentAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_refresh_list_view;
    }

    @Override
    protected void initData() {
        // Requires arguments built by newInstance; a fragment created any other way has no "json"
        // entry to parse.
        design = (Design) DesignJsonUtil.fromJson(getArguments().getString("json"), Design.class);

        initViews(getView());
        setRightButtonVisible(false);
        // The title starts at a count of 0 until a non-empty refresh supplies the total.
        setTitle(TitleHelper.formatTitle(getActivity(), R.string.comments, 0));
        refreshHolder = new RefreshViewHolder(getView());
        refreshHolder.refreshList.setLinearLayout();
        commentAdapter = new AppCommentAdapter(design);
        refreshHolder.refreshList.setAdapter(commentAdapter);
        refreshHolder.refreshList.setOnPullLoadMoreListener(this);
        // The two flags differ across the three requests: (false, false) for the first load here,
        // (false, true) on refresh and (true, true) on load more.
        EventBus.getDefault().post(new DesignRequestEvent(DesignRequestEvent.Action.getComments, false, false));
    }

    @Override
    public void onRefresh() {
        EventBus.getDefault().post(new DesignRequestEvent(DesignRequestEvent.Action.getComments, false, true));
    }

    @Override
    public void onLoadMore() {
        EventBus.getDefault().post(new DesignRequestEvent(DesignRequestEvent.Action.getComments, true, true));
    }

    @Override
    protected void onBackAction() {
        NotifyListActivity.start(getActivity());
    }

    @Override
    protected void onNotifyAction() {
        DialogHelper.show(getFragmentManager(), this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSuccessCommentsThread(CommentsEvent event) {
        if (event.isRefresh()) {
            // An empty refresh shows the empty state, clears the adapter rows and completes the
            // pull spinner before returning.
            if (CollectionUtils.isEmpty(event.getList())) {
                refreshHolder.empty();
                commentAdapter.fillData(true, event.getList());
                refreshHolder.refreshList.setPullLoadMoreCompleted();
                return;
            } else {
                setTitle(TitleHelper.formatTitle(getActivity(), R.string.comments, event.getTotal()));
                refreshHolder.hasData();
            }
        } else if (CollectionUtils.size(event.getList()) < 30) {
            refreshHolder.refreshList.setIsLoadMore(false);
        }
        commentAdapter.fillData(event.isRefresh(), event.getList());
        refreshHolder.refreshList.setPullLoadMoreCompleted();
    }

    @Override
    public void onStart() {
        super.onStart();
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

}

/*
 * Shows suggested designs for the current design in a staggered grid and pages more in on demand.
 * A DesignEvent restarts loading for the current design through the adapter. A LoadMoreEvent asks
 * for the next page with a getSuggestion DesignRequestEvent. SuggestsEvent delivers results,
 * updates the paging flags and posts AllowEvent to show or hide the pinned menu. noMore and
 * loading together gate load-more, so only one page request is outstanding and none is sent once
 * the last page has arrived.
 */
package com.valrinor.talvario.appdesign.ui.fragment;

import androidx.fragment.app.Fragment;

import com.evrinex.valrinor.R;
import com.valrinor.common.base.BaseSuspendFragment;
import com.valrinor.common.base.Design;
import com.valrinor.common.event.AllowEvent;
import com.valrinor.common.event.DesignEvent;
import com.valrinor.common.event.DesignRequestEvent;
import com.valrinor.common.event.LoadMoreEvent;
import com.valrinor.common.event.RecyclerChangeEvent;
import com.valrinor.common.event.SuggestsEvent;
import com.valrinor.common.util.CollectionUtils;
import com.valrinor.talvario.appdesign.helper.AppDesignHelper;
import com.valrinor.talvario.appdesign.model.viewholder.LoadMoreListViewHolder;
import com.valrinor.talvario.appdesign.ui.adapter.GroomAdapter;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class AppDesignGroomFragment extends BaseSuspendFragment {

    private LoadMoreListViewHolder holder;
    private GroomAdapter adapter;
    /**
     * Starts true, so no load-more request is sent until a SuggestsEvent reports that more pages
     * exist.
     */
    private boolean noMore = true;
    private boolean loading = false;

    public static Fragment newInstance() {
        return new AppDesignGroomFragment();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_load_more_view;
    }

    @Override
    protected void initData() {
        holder = new LoadMoreListViewHolder(getView());
        holder.loadMoreList.setNestedScrollingEnabled(false);
        holder.loadMoreList.setStaggeredGridLayout(CollectionUtils.getColumnCount());
        adapter = new GroomAdapter(getHostActivity());
        holder.loadMoreList.setAdapter(adapter);
        Design design = AppDesignHelper.getCurrentDesign(getTitleText());
        if (design != null && !design.isLocal()) {
            // Only the loading state is shown here; suggestions are requested when a DesignEvent
            // arrives.
            holder.startLoading();
        } else {
            holder.empty();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDesignChangeThread(DesignEvent event) {
        Design design = AppDesignHelper.getCurrentDesign(getTitleText());
        // As in initData, a missing current design is shown as empty.
        if (design != null && !design.isLocal()) {
            holder.startLoading();
            adapter.loadSuggestions(design.getDesignId());
        } else {
            holder.empty();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRecyclerChangeThread(RecyclerChangeEvent event) {
        holder.loadMoreList.setStaggeredGridLayout(event.getCount());
        adapter.refreshUI(event);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoadMoreThread(LoadMoreEvent event) {
        if (event.isHasMore() && !noMore && !loading) {
            loading = true;
            holder.startLoadMore();
            EventBus.getDefault().post(new DesignRequestEvent(DesignRequestEvent.Action.getSuggestion, true));
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSuggestsThread(SuggestsEvent event) {
        loading = false;
        noMore = event.isNoMore();
        if (event.isEmpty()) {
            // An empty result leaves loading true, which blocks onLoadMoreThread until a later
            // SuggestsEvent resets it.
            loading = true;
            holder.empty();
            EventBus.getDefault().post(new AllowEvent(false));
        } else {

            loading = false;
            if (event.isRefresh()) {
                EventBus.getDefault().post(new AllowEvent(true));
            }
            holder.loadMoreCompleted(event.isNoMore());
        }
        // The list reaches the adapter in both branches, including when it is empty.
        adapter.fillData(event.isRefresh(), event.getList());
    }

    @Override
    public void onStart() {
        super.onStart();
        EventBus.getDefault().register(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // onStart has already registered, so this check avoids a second register on the first
        // resume and re-registers after onPause when the fragment resumes without being stopped.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Unregistering here means events posted while the fragment is paused are not received.
        EventBus.getDefault().unregister(this);
    }

}

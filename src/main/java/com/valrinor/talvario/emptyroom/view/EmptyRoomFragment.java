/*
 * Shows a grid of empty room layouts supplied by EmptyRoomPresenter, and acts as that presenter's
 * EmptyRoomView. onCreateView attaches and starts the presenter, then builds the grid; the
 * presenter sends results back through showItems, showLoading and hideLoading. showItems wraps
 * each result in a SocialFeedItem, creates the EmptyRoomAdapter on the first non-empty batch and
 * swaps data on later ones, and updateEmptyView chooses between the list and an empty-state
 * message. Paging, refresh and release are passed to the presenter, and an optional LoadMoreHelper
 * is bound to the RecyclerView once both exist.
 */
package com.valrinor.talvario.emptyroom.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.evrinex.valrinor.ValriNorApplication;
import com.evrinex.valrinor.R;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.valrinor.talvario.emptyroom.EmptyRoomView;
import com.valrinor.talvario.helpers.utils.DeviceHelper;
import com.valrinor.talvario.helpers.views.GridItemHeights;
import com.valrinor.talvario.helpers.views.GridSpacingDecoration;
import com.valrinor.talvario.social.model.SocialFeedItem;

import java.util.ArrayList;

/**
 * 空白户型页面
 */

@Instrumented
public class EmptyRoomFragment extends Fragment implements EmptyRoomView {

    /**
     * Column count, fixed at construction: 3 on tablets and 2 otherwise; both the grid and the
     * full-row span size use it.
     */
    private final int spanCount = DeviceHelper.isTablet(ValriNorApplication.getInstance()) ? 3 : 2;
    private RecyclerView recyclerView;
    private View rootView;
    private View loadingIndicator;
    /**
     * Null until showItems receives a non-empty batch, and set back to null when a batch is empty;
     * the span lookup and updateEmptyView both handle the null case.
     */
    private EmptyRoomAdapter adapter;

    private EmptyRoomPresenter presenter = new EmptyRoomPresenter();
    /**
     * May be set before or after the view exists; setLoadMoreHelper and initViews each bind it, so
     * whichever runs second makes the binding.
     */
    private LoadMoreHelper loadMoreHelper;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        rootView = inflater.inflate(R.layout.normal_recycler_view, container, false);
        presenter.attachView(this);
        presenter.start();
        initViews();

        return rootView;
    }

    private void initViews() {
        recyclerView = (RecyclerView) rootView.findViewById(R.id.hs_recycler_view);
        loadingIndicator = rootView.findViewById(R.id.container_loading_indicator);
        // The indicator stays visible until updateEmptyView or hideLoading hides it.
        loadingIndicator.setVisibility(View.VISIBLE);

        Context context = recyclerView.getContext();

        recyclerView.setPadding(0, 0, 0, 0);

        GridLayoutManager tempLayoutManager = new GridLayoutManager(context, spanCount);
        recyclerView.setLayoutManager(tempLayoutManager);

        // 空的grid列表布局
        final GridLayoutManager gridLayoutManager = new GridLayoutManager(context, spanCount);

        // Items whose view type is not 1 fill a whole row, e.g. on a tablet such an item takes all
        // 3 columns while each type 1 item takes one. With no adapter every position reports 1.
        gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // 非普通 item，占整行位置
                if (adapter != null
                        && adapter.getItemViewType(position)
                        != 1) {
                    return spanCount;
                }
                // 普通 item
                return 1;
            }
        });
        // This manager, which carries the span lookup, replaces the plain one set just above.
        recyclerView.setLayoutManager(gridLayoutManager);


        // 分割线
        final int spaceMargin = recyclerView.getContext().getResources().getDimensionPixelSize
                (R.dimen.general_margin_grid_item);
        recyclerView.addItemDecoration(new GridSpacingDecoration(spaceMargin));

        if (loadMoreHelper != null) {
            loadMoreHelper.attach(recyclerView);
            loadMoreHelper.bindScroll(recyclerView);
        }
    }

    @Override
    public void showItems(ArrayList<EmptyRoomData> roomDatas, int totalCount) {

        // Each result becomes a SocialFeedItem built with 1, the view type the span lookup treats
        // as a single cell.
        ArrayList<SocialFeedItem> items = new ArrayList<>();
        if (!roomDatas.isEmpty()) {
            for (EmptyRoomData data : roomDatas) {
                SocialFeedItem item = new SocialFeedItem(1);
                item.attachData(data);
                items.add(item);
            }
        }

        if (!items.isEmpty()) {
            // Fewer than 30 results in total appends one extra item built with 3, and only when
            // this batch itself is non-empty.
            if (totalCount < 30) {
                items.add(new SocialFeedItem(3));
            }
            // Later batches replace the adapter's data instead of building a new adapter, so item
            // heights and the load-more handler are set only once per adapter.
            if (adapter != null) {
                adapter.setNewData(items);
            } else {
                adapter = new EmptyRoomAdapter(items, new EmptyRoomItemListener(this));
                // Item heights come from the RecyclerView's size, its current span count and a
                // height-to-width ratio resource, so initViews must already have set the layout
                // manager.
                adapter.setItemHeights(GridItemHeights.calculate(recyclerView,
                        ((GridLayoutManager) recyclerView.getLayoutManager()).getSpanCount(),
                        R.fraction.empty_room_height_width_ratio));
                // Reaching the end of the list asks the presenter for the next page.
                adapter.setLoadMoreHandler(recyclerView, v -> presenter.loadMore());
            }
        } else {
            // An empty batch drops the adapter so updateEmptyView shows the empty message; the
            // next non-empty batch builds a fresh one.
            adapter = null;
        }

        if (rootView != null) {
            updateEmptyView(rootView, adapter);
        }
    }

    /**
     * Passes the given view on to presenter.onDesignClick.
     */
    final void attachView(View view) {
        presenter.onDesignClick(view);
    }

    @Override
    public void showLoading() {
        // While loading, the waiting tips text inside the indicator is hidden.
        loadingIndicator.setVisibility(View.VISIBLE);

        ((TextView) loadingIndicator.findViewById(R.id.hs_waiting_tips)).setVisibility(View.GONE);
    }

    @Override
    public void hideLoading() {
        // INVISIBLE keeps the indicator's space in the layout, whereas updateEmptyView uses GONE.
        loadingIndicator.setVisibility(View.INVISIBLE);
    }

    /**
     * 加载内容为空的时候的界面
     *
     * @param contentView Fragment的内容视图
     * @param recyclerAdapter {@link EmptyRoomAdapter}的一个对象
     */
    private void updateEmptyView(View contentView, EmptyRoomAdapter recyclerAdapter) {
        // 空数据显示视图，先获取，因为后续有返回
        final TextView emptyView = (TextView) contentView.findViewById(R.id.empty_container_indicator);
        // The text and a square icon of general_empty_icon_size on each side are set on every
        // call, so the empty view is ready whichever branch follows.
        emptyView.setText(R.string.room_empty);
        final Drawable drawable = emptyView.getResources().getDrawable(R.drawable.designempty);
        int width = emptyView.getResources()
                .getDimensionPixelSize(R.dimen.general_empty_icon_size);
        drawable.setBounds(0, 0, width, width);
        emptyView.setCompoundDrawables(null, drawable, null, null);

        // 由于前面会设置loading的可见性，所以先隐藏
        loadingIndicator.setVisibility(View.GONE);

        // The list is shown only for a non-null adapter with at least one item; every other case
        // falls through to the empty message.
        if (recyclerAdapter != null) {
            if (recyclerAdapter.getItemCount() > 0) {
                // Setting the same adapter again is skipped, so a data swap does not rebind the
                // RecyclerView to it.
                if (recyclerView.getAdapter() != recyclerAdapter) {
                    recyclerView.setAdapter(recyclerAdapter);
                }
                recyclerView.setVisibility(View.VISIBLE);
                emptyView.setVisibility(View.GONE);
                return;
            }
        }
        recyclerView.setVisibility(View.INVISIBLE);
        emptyView.setVisibility(View.VISIBLE);
    }

    public void loadPage(int page) {
        presenter.loadPage(page);
    }

    /**
     * Binding right away covers calls that arrive after the view is built; earlier calls are bound
     * later by initViews.
     */
    public void setLoadMoreHelper(LoadMoreHelper loadMoreHelper) {
        this.loadMoreHelper = loadMoreHelper;
        if (recyclerView != null) {
            loadMoreHelper.attach(recyclerView);
            loadMoreHelper.bindScroll(recyclerView);
        }
    }

    public void refresh() {
        presenter.refresh();
    }

    public void release() {
        presenter.release();
    }

    /**
     * These lifecycle overrides keep the superclass behaviour and then report each event to
     * VdsAgent.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        VdsAgent.onFragmentHiddenChanged(this, hidden);
    }

    @Override
    public void onPause() {
        super.onPause();
        VdsAgent.onFragmentPause(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        VdsAgent.onFragmentResume(this);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        VdsAgent.setFragmentUserVisibleHint(this, isVisibleToUser);
    }
}

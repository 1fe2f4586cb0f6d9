/*
 * Hosts a paged list: a SmartRefreshLayout around a vertical RecyclerView, with a LoadingView for
 * loading, empty and error states. It owns an MtopListPresenter, forwards pull-to-refresh,
 * load-more and retry taps to it, and implements IMtopListUI so the presenter can switch states
 * and refresh the adapter. Fetching starts when the view attaches to a window. newInstance sets
 * the builder before setUpView needs it.
 */
package com.talvario.commonview.mtoplist;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.talvario.commonview.LoadingView;
import com.taobao.ihomed.ihomed_framework.R;

public class MtopListView<Item> extends FrameLayout implements IMtopListUI {
    public LoadingView loading;
    public RecyclerView recyclerView;
    public SmartRefreshLayout refreshLayout;
    public View container;
    public MtopListPresenter<Item> presenter;
    public IMtopListPageBuilder<Item> builder;
    public RecyclerView.Adapter adapter;
    public boolean showLoading = true;

    public static <Item> MtopListView<Item> newInstance(Context context, IMtopListPageBuilder<Item> builder) {
        MtopListView<Item> listView = new MtopListView<>(context);
        // The builder must be set before setUpView, because setUpView asks it for the adapter.
        listView.setRequestBuilder(builder);
        listView.setUpView();
        return listView;
    }

    public MtopListView(@NonNull Context context) {
        super(context);
        presenter = new MtopListPresenter<>();
    }

    public void refresh(boolean showLoading) {
        if (showLoading) {
            // autoRefresh triggers the refresh listener set in setUpView, so both branches end in
            // presenter.refresh.
            refreshLayout.autoRefresh();
        } else {
            presenter.refresh();
        }
    }

    public void setRequestBuilder(IMtopListPageBuilder<Item> iPageRequestBuilder) {
        presenter.setRequestBuilder(iPageRequestBuilder);
        builder = iPageRequestBuilder;
    }

    public void setUpView() {
        LayoutInflater.from(getContext()).inflate(R.layout.layout_mtop_list, this);
        loading = findViewById(R.id.loading);
        recyclerView = findViewById(R.id.recyclerView);
        refreshLayout = findViewById(R.id.refreshLayout);
        container = findViewById(R.id.container);
        refreshLayout.setOnRefreshListener(refreshLayout -> presenter.refresh());
        refreshLayout.setOnLoadMoreListener(refreshLayout -> presenter.request());
        refreshLayout.post(() -> refreshLayout.setRefreshContent(container));
        // Retrying from the error state shows loading and requests the current pageNo again.
        loading.setErrorListener(view -> {
            setLoadType(LoadingView.LOADING);
            presenter.request();
        });
        loading.setEmptyListener(view -> {
            setLoadType(LoadingView.LOADING);
            presenter.request();
        });

        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
        // The adapter is built over the presenter's live list, so updateList only has to notify
        // it.
        adapter = builder.buildAdapter(presenter.getData());
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Each attach calls onUiReady, which requests the current page.
        presenter.onUiReady(this);
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        presenter.onUiDestroy(this);
    }

    @Override
    public void setLoadType(LoadingView.LoadType type) {
        // With showLoading false, every state change, including the empty and error states, just
        // hides the LoadingView.
        if (showLoading) {
            loading.setLoadType(type);
        } else {
            loading.setVisibility(View.GONE);
        }
    }

    @Override
    public void finishLoadMore(boolean hasMoreData) {
        // Load more is re-enabled only after a successful page; a failure only ends the spinner.
        if (hasMoreData) {
            refreshLayout.setEnableLoadMore(true);
        }
        refreshLayout.finishLoadMore(hasMoreData);
    }

    @Override
    public void setNoMoreData(boolean b) {
        // Disabling load more stops the footer from requesting further pages after the last one.
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setNoMoreData(b);
    }

    @Override
    public void updateList() {
        // Rebinds every row, because the presenter does not report which items changed.
        adapter.notifyDataSetChanged();
    }


    public RecyclerView getRecyclerView() {
        return recyclerView;
    }

    public RecyclerView.Adapter getAdapter() {
        return adapter;
    }

    public LoadingView getLoading() {
        return loading;
    }

    public void setShowLoading(boolean showLoading) {
        this.showLoading = showLoading;
    }

    public SmartRefreshLayout getRefreshLayout() {
        return refreshLayout;
    }
}

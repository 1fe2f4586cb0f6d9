// Stand-in for SmartRefreshLayout v1 (not served): a plain container that runs refresh/load-more listeners.
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

import com.scwang.smartrefresh.layout.api.DefaultRefreshFooterCreator;
import com.scwang.smartrefresh.layout.api.DefaultRefreshHeaderCreator;
import com.scwang.smartrefresh.layout.api.RefreshInternal;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

public class SmartRefreshLayout extends FrameLayout implements RefreshLayout {
    private static DefaultRefreshHeaderCreator sHeaderCreator;
    private static DefaultRefreshFooterCreator sFooterCreator;

    private boolean enableRefresh = true, enableLoadMore = true, noMoreData;
    private RefreshState state = RefreshState.None;
    private OnRefreshListener refreshListener;
    private OnLoadMoreListener loadMoreListener;
    private RefreshInternal header, footer;

    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setNestedScrollingEnabled(true);
    }

    public static void setDefaultRefreshHeaderCreator(DefaultRefreshHeaderCreator creator) {
        sHeaderCreator = creator;
    }

    public static void setDefaultRefreshFooterCreator(DefaultRefreshFooterCreator creator) {
        sFooterCreator = creator;
    }

    public RefreshLayout setEnableRefresh(boolean enabled) {
        enableRefresh = enabled;
        return this;
    }

    public RefreshLayout setEnableLoadMore(boolean enabled) {
        enableLoadMore = enabled;
        return this;
    }

    /**
     * The flag is ignored in this stub, unlike SmartRefreshLayout, which turns over-scroll bounce
     * on or off with it.
     */
    public RefreshLayout setEnableOverScrollBounce(boolean enabled) {
        return this;
    }

    public RefreshLayout setNoMoreData(boolean noMoreData) {
        this.noMoreData = noMoreData;
        return this;
    }

    public RefreshLayout setOnRefreshListener(OnRefreshListener listener) {
        refreshListener = listener;
        return this;
    }

    public RefreshLayout setOnLoadMoreListener(OnLoadMoreListener listener) {
        loadMoreListener = listener;
        return this;
    }

    /** The content stays where it is; its scrolling reaches this layout as nested scroll. */
    public RefreshLayout setRefreshContent(View content) {
        return this;
    }

    /** Shows the header and runs the refresh listener, as a pull to refresh does. */
    public boolean autoRefresh() {
        // This stub has no drag handling, so a refresh starts only through this call, unlike
        // SmartRefreshLayout, where pulling the content down also starts one.
        if (!enableRefresh || state != RefreshState.None) return false;
        header = show(header, true);
        setState(RefreshState.Refreshing, header);
        post(() -> {
            if (refreshListener != null && state == RefreshState.Refreshing) refreshListener.onRefresh(this);
        });
        return true;
    }

    public RefreshLayout finishRefresh() {
        if (state == RefreshState.Refreshing) end(header, RefreshState.RefreshFinish);
        return this;
    }

    public RefreshLayout finishLoadMore() {
        return finishLoadMore(true);
    }

    /**
     * success is ignored here and the footer is always told the load succeeded, while
     * SmartRefreshLayout passes the flag on so that a failure can be shown.
     */
    public RefreshLayout finishLoadMore(boolean success) {
        if (state == RefreshState.Loading) end(footer, RefreshState.LoadFinish);
        return this;
    }

    // The obfuscated v1 names some callers use: a = setOnRefreshListener, b = setEnableRefresh,
    // g = finishRefresh, h = finishLoadMore.
    public RefreshLayout a(OnRefreshListener listener) {
        return setOnRefreshListener(listener);
    }

    public RefreshLayout b(boolean enabled) {
        return setEnableRefresh(enabled);
    }

    public RefreshLayout g() {
        return finishRefresh();
    }

    public RefreshLayout h() {
        return finishLoadMore();
    }

    @Override
    public boolean onStartNestedScroll(View child, View target, int axes) {
        return (axes & SCROLL_AXIS_VERTICAL) != 0;
    }

    @Override
    public void onNestedScrollAccepted(View child, View target, int axes) {
        super.onNestedScrollAccepted(child, target, axes);
        startNestedScroll(axes);
    }

    @Override
    public void onNestedScroll(View target, int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed) {
        super.onNestedScroll(target, dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed);
        if (dyConsumed + dyUnconsumed > 0 && !target.canScrollVertically(1)) autoLoadMore();
    }

    /** Shows the footer and runs the load-more listener, as scrolling to the end does. */
    public boolean autoLoadMore() {
        if (!enableLoadMore || noMoreData || state != RefreshState.None || loadMoreListener == null) return false;
        footer = show(footer, false);
        setState(RefreshState.Loading, footer);
        loadMoreListener.onLoadMore(this);
        return true;
    }

    private RefreshInternal show(RefreshInternal part, boolean top) {
        try {
            if (part == null) {
                part = top ? (sHeaderCreator == null ? null : sHeaderCreator.createRefreshHeader(getContext(), this))
                        : (sFooterCreator == null ? null : sFooterCreator.createRefreshFooter(getContext(), this));
                if (part == null) return null;
                addView(part.getView(), new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT,
                        top ? Gravity.TOP : Gravity.BOTTOM));
            }
            part.getView().setVisibility(VISIBLE);
            part.onStartAnimator(this, part.getView().getHeight(), 0);
        } catch (RuntimeException e) {
            Log.w("SmartRefreshLayout", "header/footer failed", e);
        }
        return part;
    }

    private void setState(RefreshState newState, RefreshInternal part) {
        RefreshState old = state;
        state = newState;
        if (part != null) part.onStateChanged(this, old, newState);
    }

    private void end(RefreshInternal part, RefreshState finished) {
        setState(finished, part);
        if (part != null) {
            // The delay onFinish returns is ignored and the part hides at once, unlike
            // SmartRefreshLayout, which keeps the finished state shown for that long.
            part.onFinish(this, true);
            part.getView().setVisibility(GONE);
        }
        setState(RefreshState.None, part);
    }
}

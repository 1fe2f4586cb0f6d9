/*
 * A ListView with one inflated footer holding a load-more indicator, a no-more label, and a
 * content area that shows either a progress view or an empty-state icon and text. onScroll records
 * the last visible index and the total count. onScrollStateChanged uses those values to fire the
 * load-more listener once the end of the list is reached. Three flags, isNoMore, canLoading and
 * isLoading, gate that trigger and are set by the state methods below. Because reset clears
 * canLoading, load-more stays off after construction until hideEmpty is called.
 */
package com.valrinor.sdk.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.Keep;

import com.evrinex.valrinor.R;
import com.evrinex.valrinor.util.Log;
import com.valrinor.common.utils.DelayedEvent;

@Keep
public class LoadListView extends ListView implements AbsListView.OnScrollListener {

    private OnLoadMoreListener iLoadListener;
    private boolean isNoMore = false;
    /**
     * Cleared by reset, loading and emptyView; only hideEmpty sets it true again.
     */
    private boolean canLoading = true;
    private View footView, notMore;
    private View viewProgress, viewEmpty;
    private ImageView ivEmpty;
    private TextView tvEmpty;
    private View viewContent;
    private int totalItemCount;
    private int lastVisibleItem;
    private boolean isLoading;

    public LoadListView(Context context) {
        super(context);
        initView(context);
    }

    public LoadListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public LoadListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        View contentView = View.inflate(context, R.layout.foot_load_more, null);
        footView = contentView.findViewById(R.id.footer_layout);
        viewContent = contentView.findViewById(R.id.viewContent);
        notMore = contentView.findViewById(R.id.footer_noMore);
        viewProgress = contentView.findViewById(R.id.viewProgress);
        viewEmpty = contentView.findViewById(R.id.viewEmpty);
        ivEmpty = contentView.findViewById(R.id.ivEmpty);
        tvEmpty = contentView.findViewById(R.id.tvEmpty);
        // Every footer part starts hidden, so the added footer shows nothing until a state method
        // makes a part visible.
        reset();
        addFooterView(contentView);
        setOnScrollListener(this);
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        if (isNoMore) return;
        // Checked on every scroll-state change, not only when scrolling stops, using the values
        // saved by the last onScroll.
        if (isLast() && !isLoading && canLoading) {
                //第一次可见的条目索引+可见条目总数 == 总数
                if (iLoadListener != null) {
                    isLoading = true;
                    footView.setVisibility(View.VISIBLE);
                    iLoadListener.onLoadMore();
                    // The footer hides and isLoading clears after the 2000 delay passed to
                    // DelayedEvent, whether or not the load has finished; calling loadComplete
                    // sooner ends the loading state earlier.
                    DelayedEvent.Instance().delayedEvent(2000, this::loadComplete);
                }
        }else{
            Log.e("上拉加载更多1111", "总数: " + totalItemCount + "state:0last:" + lastVisibleItem);
        }
    }

    private boolean isLast() {
        // Total 20 with first 12 and 8 visible gives lastVisibleItem 20, a match; first 11 gives
        // 19, also a match because 19 + 1 = 20.
        return totalItemCount == lastVisibleItem || totalItemCount == lastVisibleItem + 1;
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        // One past the last visible index, so it can be compared directly with the total count.
        lastVisibleItem = firstVisibleItem + visibleItemCount;
        this.totalItemCount = totalItemCount;
    }

    public void setOnLoadMoreListener(OnLoadMoreListener loadListener) {
        iLoadListener = loadListener;
    }

    public void loadComplete() {
        isLoading = false;
        footView.setVisibility(GONE);
        // The no-more label is shown only here, so a flag set by notMore appears at the next
        // loadComplete.
        if (isNoMore) {
            notMore.setVisibility(VISIBLE);
        } else {
            notMore.setVisibility(GONE);
        }
    }

    public interface OnLoadMoreListener {
        void onLoadMore();
    }

    public boolean isLoading() {
        return isLoading;
    }

    public void notMore(boolean isNoMore) {
        this.isNoMore = isNoMore;
    }

    /**
     * The string and icon arguments are resource ids; load-more stays switched off until hideEmpty
     * is called.
     */
    public void emptyView(int string, int icon) {
        viewContent.setVisibility(View.VISIBLE);
        viewEmpty.setVisibility(View.VISIBLE);
        viewProgress.setVisibility(View.GONE);
        ivEmpty.setImageResource(icon);
        tvEmpty.setText(string);
        footView.setVisibility(GONE);
        notMore.setVisibility(View.GONE);
        isNoMore = false;
        canLoading = false;
    }

    public void hideEmpty() {
        viewContent.setVisibility(View.GONE);
        viewEmpty.setVisibility(View.GONE);
        viewProgress.setVisibility(View.GONE);
        isNoMore = false;
        canLoading = true;
    }

    public void loading() {
        viewContent.setVisibility(View.VISIBLE);
        viewProgress.setVisibility(View.VISIBLE);
        viewEmpty.setVisibility(View.GONE);
        notMore.setVisibility(View.GONE);
        isNoMore = false;
        canLoading = false;
    }

    /**
     * isLoading is left unchanged, so a pending timed loadComplete still clears it.
     */
    public void reset() {
        isNoMore = false;
        canLoading = false;
        viewProgress.setVisibility(View.GONE);
        notMore.setVisibility(View.GONE);
        viewEmpty.setVisibility(View.GONE);
        footView.setVisibility(View.GONE);
        viewEmpty.setVisibility(View.GONE);
        viewContent.setVisibility(View.GONE);
    }
}

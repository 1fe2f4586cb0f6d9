/*
 * Footer shown at the end of a paging list, with a loading indicator, a "no more" text and a
 * "failed" text. The footer is inflated hidden. setViewState switches which part is visible,
 * ignores repeats of the current state and stops the indicator before every transition. The
 * indicator is restarted only for the loading state. The indicator view comes from the shared
 * default loading kit and is placed in flLoadingContainer.
 */
package com.talvario.designerdxc.core.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.talvario.commonview.CommonWidgetManager;
import com.talvario.commonview.interf.ILoadingUIKit;
import com.talvario.designerdxc.R;
import com.talvario.utils.DimensionUtil;
import com.taobao.android.dxcontainer.loadmore.IDXContainerLoadMoreView;

public class TalvarioLoadMoreView extends FrameLayout implements IDXContainerLoadMoreView {

    public TextView tv_noMore, tv_failed;

    public View rootView;

    /**
     * Starts at 0, the hidden state, so an initial setViewState with 0 is a no-op. This matches
     * the view already being GONE.
     */
    public int currentState;

    public FrameLayout loadingContainer;

    public ILoadingUIKit loadingUIKit;

    public TalvarioLoadMoreView(@NonNull Context context) {
        this(context, null);
    }

    public TalvarioLoadMoreView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TalvarioLoadMoreView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    public final void initView(Context context) {
        LayoutInflater inflater = LayoutInflater.from(context);
        // With a non-null parent, inflate attaches the layout to this FrameLayout and returns that
        // parent. rootView is therefore this view, and its visibility hides or shows the whole
        // footer.
        rootView = inflater.inflate(R.layout.layout_loadmore_view, this);
        tv_noMore = rootView.findViewById(R.id.tv_nomore);
        tv_failed = rootView.findViewById(R.id.tv_failed);
        initLoadingFooter(context);
        // Hidden until the container requests a visible state.
        rootView.setVisibility(GONE);
    }


    public final void initLoadingFooter(Context context) {
        loadingContainer = rootView.findViewById(R.id.flLoadingContainer);
        loadingUIKit = CommonWidgetManager.defaultLoadingKit();
        // The indicator is sized 20 dp square, converted to pixels for the current density.
        View view = loadingUIKit.getView(context, DimensionUtil.dip2px(20.0F), DimensionUtil.dip2px(20.0F));
        // If the kit supplies no view, the container stays empty and only the text states show
        // anything.
        if (view != null) {
            loadingContainer.addView(view, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    @Override
    public void setViewState(String viewType, int state) {
        // Repeated calls with the same state leave the views and the indicator untouched.
        if (currentState == state) return;
        currentState = state;
        // Stopping first ensures the indicator does not keep animating after leaving the loading
        // state.
        stopLoading();
        // A state outside 0 to 3 still updates currentState and stops the indicator, but leaves
        // all visibilities as they were.
        switch (state) {
            case 0: //LOAD_MORE_STATE_HIDDEN
                rootView.setVisibility(GONE);
                break;
            case 1: //LOAD_MORE_STATE_LOADING
                rootView.setVisibility(VISIBLE);
                tv_failed.setVisibility(GONE);
                loadingContainer.setVisibility(VISIBLE);
                tv_noMore.setVisibility(GONE);
                startLoading();
                break;
            case 2: //LOAD_MORE_STATE_NOMORE
                rootView.setVisibility(VISIBLE);
                tv_failed.setVisibility(GONE);
                loadingContainer.setVisibility(GONE);
                tv_noMore.setVisibility(VISIBLE);
                break;
            case 3: //LOAD_MORE_STATE_FAIL
                rootView.setVisibility(VISIBLE);
                tv_failed.setVisibility(VISIBLE);
                loadingContainer.setVisibility(GONE);
                tv_noMore.setVisibility(GONE);
                break;
        }
    }

    public final void startLoading() {
        if (loadingUIKit != null) {
            loadingUIKit.startLoading();
        }
    }

    public final void stopLoading() {
        if (loadingUIKit != null) {
            loadingUIKit.stopLoading();
        }
    }
}

/*
 * Renders a list footer showing either a running loading indicator or a line of text, chosen by
 * the integer state passed to setViewState. Each constructor chains into the three-argument one,
 * which reads the default error and end texts from string resources and then adds two children: a
 * 40dp indicator from the shared loading kit and a hidden text view. setViewState toggles the
 * whole view, the kit's animation and the text, and the setters can replace the kit and texts
 * afterwards.
 */
package com.allemex.businessimpl.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

import com.allemex.businessimpl.R;
import com.talvario.commonview.CommonWidgetManager;
import com.talvario.commonview.interf.ILoadingUIKit;
import com.talvario.utils.DimensionUtil;
import com.taobao.android.dxcontainer.loadmore.IDXContainerLoadMoreView;

public class HSDXCLoadMoreView extends FrameLayout implements IDXContainerLoadMoreView {

    public CharSequence loadMoreErrorText;
    public CharSequence loadMoreEndText;
    public ILoadingUIKit loadingUIKit;
    public AppCompatTextView textView;
    /**
     * Starts at -1, outside the handled states 0 to 3, so the first setViewState call always
     * applies.
     */
    public int currentState = -1;

    public HSDXCLoadMoreView(@NonNull Context context) {
        this(context, null);
    }

    public HSDXCLoadMoreView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HSDXCLoadMoreView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAttr(context, attrs);
        initView();
    }

    public final void initView() {
        setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        loadingUIKit = CommonWidgetManager.defaultLoadingKit();
        View loadingView = loadingUIKit.getView(getContext(), DimensionUtil.dip2px(40), DimensionUtil.dip2px(40));
        // The indicator is created idle and only starts spinning when setViewState receives state
        // 1.
        loadingUIKit.stopLoading();
        LayoutParams layoutParams = new LayoutParams(DimensionUtil.dip2px(40), DimensionUtil.dip2px(40));
        layoutParams.gravity = Gravity.CENTER;
        layoutParams.topMargin = DimensionUtil.dip2px(6);
        layoutParams.bottomMargin = DimensionUtil.dip2px(6);
        addView(loadingView, layoutParams);
        textView = new AppCompatTextView(getContext());
        // Hidden until state 2 or 3; it is anchored to the top centre, while the indicator is
        // centred with 6dp margins above and below.
        textView.setVisibility(GONE);
        textView.setTextColor(0xffd4d7e1);
        LayoutParams textLayoutParams = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        textLayoutParams.topMargin = DimensionUtil.dip2px(10);
        textLayoutParams.gravity = Gravity.CENTER_HORIZONTAL;
        addView(textView, textLayoutParams);
    }

    public final void initAttr(Context context, @Nullable AttributeSet attrs) {
        loadMoreErrorText = context.getString(R.string.common_load_more_error);
        loadMoreEndText = context.getString(R.string.common_global_no_more_data);
    }

    @Override
    public void setViewState(String status, int state) {
        // Repeated states return early, so calling setViewState with state 1 twice starts the
        // loading kit only once; the status string is not read.
        if (currentState == state) {
            return;
        }
        // The state is stored before the switch, so an unhandled value such as 5 still becomes the
        // current state and a later 1 is applied.
        currentState = state;
        switch (state) {
            case 0:
                setVisibility(GONE);
                loadingUIKit.stopLoading();
                textView.setText(null);
                textView.setVisibility(GONE);
                break;
            case 1:
                setVisibility(VISIBLE);
                loadingUIKit.startLoading();
                textView.setText(null);
                textView.setVisibility(GONE);
                break;
            case 2:
            case 3:
                setVisibility(VISIBLE);
                loadingUIKit.stopLoading();
                // State 2 shows the end text and state 3 the error text, with the indicator
                // stopped in both.
                textView.setText(state == 2 ? loadMoreEndText : loadMoreErrorText);
                textView.setVisibility(VISIBLE);
                break;
            default:
                break;
        }
    }

    /**
     * setViewState starts and stops whichever kit is stored here at the time of the call.
     */
    public void setLoadingUIKit(ILoadingUIKit loadingUIKit) {
        this.loadingUIKit = loadingUIKit;
    }

    /**
     * Takes effect at the next change into state 3; text already on screen is not refreshed,
     * because repeating the same state returns early.
     */
    public void setLoadMoreErrorText(CharSequence errorText) {
        this.loadMoreErrorText = errorText;
    }

    public void setLoadMoreEndText(CharSequence endText) {
        this.loadMoreEndText = endText;
    }
}

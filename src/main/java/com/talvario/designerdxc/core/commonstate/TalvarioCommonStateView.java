/*
 * Frame that shows a loading, empty or error panel, or a registered custom view, chosen by a state
 * string. init stacks four child frames, with the custom-state frame first, and setState toggles
 * their visibility and the loading animation. The actions on the empty and error panels switch the
 * view back to loading and then call the error listener. Custom views are checked after the
 * built-in states, so one whose state matches replaces the built-in panel.
 */
package com.talvario.designerdxc.core.commonstate;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;

import com.talvario.commonview.CommonWidgetManager;
import com.talvario.commonview.interf.IEmptyUIKit;
import com.talvario.commonview.interf.IErrorUIKit;
import com.talvario.commonview.interf.ILoadingUIKit;
import com.talvario.designerdxc.core.interfaces.InnerErrorListener;

import java.util.List;

public class TalvarioCommonStateView extends FrameLayout {

    public InnerErrorListener errorListener;

    public FrameLayout emptyContainer;

    public FrameLayout errorContainer;

    public FrameLayout loadingContainer;

    public FrameLayout stateViewContainer;

    /**
     * Read on every setState; the list is kept by reference, so later changes to it take effect.
     */
    public List<ICommonStateView> stateViewList;

    @Nullable
    public ILoadingUIKit loadingUIKit;

    @Nullable
    public IEmptyUIKit emptyUIKit;

    @Nullable
    public IErrorUIKit errorUIKit;

    public TalvarioCommonStateView(Context context) {
        this(context, null);
    }

    public TalvarioCommonStateView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TalvarioCommonStateView(Context context, AttributeSet attrs,
                                   int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public final void init() {
        // Clearing first lets a repeated init rebuild the panels instead of stacking duplicates.
        // FrameLayout draws children in order, so each later frame is drawn over the earlier ones.
        removeAllViews();
        initStateViewContainer();
        initLoading();
        initEmpty();
        initError();
    }

    public void initStateViewContainer() {
        stateViewContainer = new FrameLayout(getContext());
        addView(stateViewContainer);
    }

    public final void initLoading() {
        loadingContainer = new FrameLayout(getContext());
        if (loadingUIKit == null) {
            loadingUIKit = CommonWidgetManager.defaultLoadingKit();
        }
        // Only the loading panel starts visible; its animation starts only when setState is
        // called.
        loadingContainer.addView(loadingUIKit.getView(getContext()));
        addView(loadingContainer);
    }

    public final void initEmpty() {
        emptyContainer = new FrameLayout(getContext());
        if (emptyUIKit == null) {
            emptyUIKit = CommonWidgetManager.defaultEmptyKit();
        }
        emptyContainer.addView(emptyUIKit.getView(getContext()));
        emptyUIKit.setOnEmptyActionListener(new IEmptyUIKit.OnEmptyActionListener() {
            @Override
            public void onAction() {
                // Without a listener the action does nothing. With one, the view shows loading
                // before the listener runs, so a state the listener sets synchronously wins.
                if (errorListener != null) {
                    setState("loading");
                    errorListener.onErrorListener();
                }
            }
        });
        emptyContainer.setVisibility(GONE);
        addView(emptyContainer);
    }

    public final void initError() {
        errorContainer = new FrameLayout(getContext());
        if (errorUIKit == null) {
            errorUIKit = CommonWidgetManager.defaultErrorKit();
        }
        errorContainer.addView(errorUIKit.getView(getContext()));
        errorUIKit.setOnErrorActionListener(new IErrorUIKit.OnErrorActionListener() {
            @Override
            public void onAction() {
                // Same reload path as the empty panel's action.
                if (errorListener != null) {
                    setState("loading");
                    errorListener.onErrorListener();
                }
            }
        });
        errorContainer.setVisibility(GONE);
        addView(errorContainer);
    }


    /**
     * 设置页面状态，也可通过接口方式设置
     *
     * @param state
     */
    public void setState(String state) {
        // A name other than these four changes nothing here and goes on to the custom-view lookup;
        // for example, "offline" shows a registered view whose getState is "offline", and the
        // panels stay as they were if none matches.
        switch (state) {
            case "loading":
                setVisibility(VISIBLE);
                loadingContainer.setVisibility(VISIBLE);
                startLoading();
                emptyContainer.setVisibility(GONE);
                errorContainer.setVisibility(GONE);
                stateViewContainer.setVisibility(GONE);
                break;
            case "error":
                setVisibility(VISIBLE);
                loadingContainer.setVisibility(GONE);
                stopLoading();
                emptyContainer.setVisibility(GONE);
                errorContainer.setVisibility(VISIBLE);
                stateViewContainer.setVisibility(GONE);
                break;
            case "empty":
                setVisibility(VISIBLE);
                loadingContainer.setVisibility(GONE);
                stopLoading();
                emptyContainer.setVisibility(VISIBLE);
                errorContainer.setVisibility(GONE);
                stateViewContainer.setVisibility(GONE);
                break;
            case "normal":
                // This hides the whole frame and leaves the children's visibility unchanged.
                setVisibility(GONE);
                break;
        }

        if (!TextUtils.isEmpty(state)) {
            if (stateViewList != null && !stateViewList.isEmpty()) {
                // If several views match, each replaces the previous one, so the last match in the
                // list is shown; getView is called again on every match.
                for (int i = 0; i < stateViewList.size(); i++) {
                    ICommonStateView view = stateViewList.get(i);
                    if (view != null && state.equals(view.getState())) {
                        setVisibility(VISIBLE);
                        loadingContainer.setVisibility(GONE);
                        stopLoading();
                        emptyContainer.setVisibility(GONE);
                        errorContainer.setVisibility(GONE);
                        stateViewContainer.setVisibility(VISIBLE);
                        // Removing first keeps a single custom view in the frame.
                        stateViewContainer.removeAllViews();
                        stateViewContainer.addView(view.getView(getContext()));
                    }
                }
            }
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

    public void registerViewmap(List<ICommonStateView> stateViewList) {
        this.stateViewList = stateViewList;
    }

    public void setOnErrorListener(InnerErrorListener innerErrorListener) {
        this.errorListener = innerErrorListener;
    }

}

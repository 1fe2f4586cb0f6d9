/*
 * A LinearLayout that rebuilds its children from TreeBean data: setBranchList adds one BranchView
 * per bean plus an optional footer, and setOnly shows a single bean. Each BranchView is sized from
 * the width and height stored by init, so init should be called before either setter. Tapping the
 * footer's inner view posts true on the default EventBus, and bottom makes that view visible.
 */
package com.valrinor.sdk.views;

import android.content.Context;
import android.support.annotation.Keep;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.evrinex.valrinor.R;
import com.valrinor.talvario.webdesign.model.TreeBean;

import org.greenrobot.eventbus.EventBus;

import java.util.List;

@Keep
public class TreeListView extends LinearLayout {
    private int mHeight, mWidth;
    private View footView;

    public TreeListView(Context context) {
        super(context);
    }

    public TreeListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TreeListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public TreeListView init(int w, int h) {
        mWidth = w;
        mHeight = h;
        return this;
    }

    public void setBranchList(boolean more, List<TreeBean> list) {
        removeAllViews();
        if (list != null && !list.isEmpty()) {
            for (TreeBean listBean : list) {
                // List rows are built with only and showTail both false.
                addView(createBranchView(false, false, listBean));
            }
            // The footer is added only for a non-empty list.
            if (more) {
                addView(footView());
            }
        }
    }

    public void setOnly(boolean more, TreeBean bean) {
        removeAllViews();
        if (bean != null) {
            // The single bean is built with only true, and more becomes its showTail flag.
            addView(createBranchView(true, more, bean));
        }
    }


    public View createBranchView(boolean only, boolean showTail, TreeBean bean) {
        BranchView view = new BranchView(getContext()).toInit(mWidth, mHeight);
        view.setLeafList(only, showTail, bean.isCenter(), bean.getName(), bean.getImags());
        return view;
    }

    public View footView() {
        final View footRoot = View.inflate(getContext(), R.layout.foot_seek_more, null);
        // The field keeps the inner viewLess view rather than the footer root, and each call
        // replaces it; bottom acts on this view.
        this.footView = footRoot.findViewById(R.id.viewLess);
        this.footView.setOnClickListener(v -> EventBus.getDefault().post(true));
        return footRoot;
    }

    public void bottom() {
        if (footView != null) {
            footView.setVisibility(VISIBLE);
        }
    }

    public void resetIt() {
        // Children are removed, but the footView field still holds the last footer's view.
        removeAllViews();
    }
}

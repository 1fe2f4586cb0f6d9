/*
 * A LinearLayout that toggles its buttons on tap. The first child always stays visible, while the
 * others are shown or taken out of layout, and the attached ExpandMenuAction is told the new
 * state.
 */
package com.valrinor.talvario.helpers.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

/** The tool's top bar: a tap on the bar expands or collapses its buttons and reports the new state. */
public class HorizontalExpandMenu extends LinearLayout {
    public interface ExpandMenuAction {
        void onExpand(boolean isExpanded);
    }

    public ExpandMenuAction mAction;
    public boolean mExpanded = true;

    public HorizontalExpandMenu(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnClickListener(v -> setExpanded(!mExpanded));
    }

    public void setExpandMenuAction(ExpandMenuAction action) {
        mAction = action;
    }

    public void collapseMenu() {
        setExpanded(false);
    }

    public void setExpanded(boolean expanded) {
        mExpanded = expanded;
        // Starts at index 1 so the first child stays as the handle; the action is called even when
        // the state is unchanged.
        for (int i = 1; i < getChildCount(); i++) getChildAt(i).setVisibility(expanded ? View.VISIBLE : View.GONE);
        if (mAction != null) mAction.onExpand(expanded);
    }
}

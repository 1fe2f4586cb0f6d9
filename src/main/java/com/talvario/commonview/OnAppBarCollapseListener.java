package com.talvario.commonview;

import com.google.android.material.appbar.AppBarLayout;

/** Tells when an app bar becomes fully collapsed or stops being so; called on changes only. */
public abstract class OnAppBarCollapseListener implements AppBarLayout.OnOffsetChangedListener {
    private Boolean collapsed;

    @Override
    public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
        boolean now = appBarLayout.getTotalScrollRange() > 0 && Math.abs(verticalOffset) >= appBarLayout.getTotalScrollRange();
        if (collapsed == null || collapsed != now) {
            collapsed = now;
            onCollapsed(now);
        }
    }

    public abstract void onCollapsed(boolean isCollapsed);
}

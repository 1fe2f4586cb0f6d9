/*
 * A base screen that wraps the subclass layout in a FrameLayout content container and runs a fixed
 * set of setup hooks during onCreate. A Toolbar in the layout is found by a depth-first search
 * only when initToolbar or initTitleBar is called, and title changes then reach it through
 * onTitleChanged. Window flags and orientation are applied from the isFullScreen and isLandScape
 * hooks before any content is set. isActive and isForeground follow onResume and onPause.
 */
package com.valrinor.common.base;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

/**
 * Base of the old detail screens: inflates getLayoutId() into the content container, then calls
 * initViews/initView, initData, loadData and onViewsReady. A Toolbar in the layout becomes the
 * title bar (back closes the screen).
 */
public abstract class BaseActivity extends AppCompatActivity {
    private FrameLayout contentContainer;
    private View rootView;
    private Toolbar toolbar;

    protected abstract int getLayoutId();

    protected void initViews(View view) { }
    protected void initView(View view) { }
    protected void initData() { }
    protected void loadData() { }
    protected void onViewsReady() { }
    protected void openNotifications() { }
    protected boolean isTitleBarShown() { return true; }
    protected boolean isFullScreen() { return false; }
    protected boolean isLandScape() { return false; }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (isFullScreen()) getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        if (isLandScape()) setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        // The built-in action bar is hidden because the title bar comes from a Toolbar in the
        // inflated layout.
        if (getSupportActionBar() != null) getSupportActionBar().hide();
        contentContainer = new FrameLayout(this);
        // Gives the wrapper a fixed id from the platform's resource set.
        contentContainer.setId(android.R.id.widget_frame);
        // Inflating with attachToRoot false still uses the container to build layout params. The
        // view is then added by hand on the next line.
        rootView = LayoutInflater.from(this).inflate(getLayoutId(), contentContainer, false);
        contentContainer.addView(rootView);
        setContentView(contentContainer);
        // Hooks run in this order, each after the content view is set: initViews, initView,
        // initData, loadData, onViewsReady. A subclass can rely on views from earlier steps being
        // ready.
        initViews(rootView);
        initView(rootView);
        initData();
        loadData();
        onViewsReady();
    }

    public ViewGroup getContentContainer() {
        return contentContainer;
    }

    /**
     * Returns the same container as getContentContainer.
     */
    public ViewGroup getContentLayout() {
        return contentContainer;
    }

    public Activity getActivity() {
        return this;
    }

    /**
     * Changes only the view that initTitleBar searches for a Toolbar. It does not replace the
     * displayed content.
     */
    protected void bindRootView(View view) {
        rootView = view;
    }

    /** Takes the first Toolbar under view as this screen's title bar. */
    protected void initToolbar(View view) {
        toolbar = findToolbar(view);
        if (toolbar == null) return;
        toolbar.setVisibility(isTitleBarShown() ? View.VISIBLE : View.GONE);
        toolbar.setTitle(getTitle());
        toolbar.setNavigationOnClickListener(v -> onBackPressed());
    }

    protected void initTitleBar(String title) {
        // Finds the Toolbar lazily on first use. setTitle then goes through onTitleChanged, which
        // copies the text onto the toolbar.
        if (toolbar == null) initToolbar(rootView);
        setTitle(title);
    }

    protected void setSubtitle(String subtitle) {
        if (toolbar != null) toolbar.setSubtitle(subtitle);
    }

    protected void setBackIcon(int resId) {
        if (toolbar != null) toolbar.setNavigationIcon(resId);
    }

    @Override
    protected void onTitleChanged(CharSequence title, int color) {
        super.onTitleChanged(title, color);
        if (toolbar != null) toolbar.setTitle(title);
    }

    /**
     * Searches depth-first in child order and returns the first Toolbar reached, or null when the
     * tree has none.
     */
    private static Toolbar findToolbar(View v) {
        if (v instanceof Toolbar) return (Toolbar) v;
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                Toolbar t = findToolbar(g.getChildAt(i));
                if (t != null) return t;
            }
        }
        return null;
    }

    /** True while the screen is resumed (in the foreground). */
    protected boolean isActive, isForeground;

    @Override
    protected void onResume() {
        super.onResume();
        // Both flags always hold the same value.
        isActive = isForeground = true;
    }

    @Override
    protected void onPause() {
        // The flags are cleared before super.onPause, so any code that runs during the pause
        // already sees the screen as inactive.
        isActive = isForeground = false;
        super.onPause();
    }
}

package com.valrinor.common.base;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.evrinex.valrinor.R;

/**
 * Host of a titled page built from fragments: a top, middle, side and bottom slot, plus content and
 * main containers that open over them and go back with the back key. Its key (getHostTitle) names
 * the data its fragments share.
 */
public abstract class TitleHostActivity extends BaseActivity {
    private String hostTitle;
    private View notifyView;

    @Override
    protected void initViews(View view) {
        hostTitle = getClass().getName() + "@" + Integer.toHexString(System.identityHashCode(this));
        notifyView = view.findViewById(R.id.ivNotify);
        if (notifyView != null) notifyView.setOnClickListener(v -> onNotifyAction());
    }

    public String getHostTitle() {
        return hostTitle;
    }

    /** Key of the design this page shows, as its fragments read it from AppDesignHelper. */
    public String getDesignKey() {
        return hostTitle;
    }

    protected void setRightButtonVisible(boolean visible) {
        if (notifyView != null) notifyView.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    protected void onNotifyAction() {
    }

    protected void addTopFragment(Fragment fragment) {
        addFragment(R.id.fragment_top, fragment);
    }

    protected void addMiddleFragment(Fragment fragment) {
        addFragment(R.id.fragment_middle, fragment);
    }

    protected void addSideFragment(Fragment fragment) {
        addFragment(R.id.fragment_side, fragment);
    }

    protected void addBottomFragment(Fragment fragment) {
        addFragment(R.id.fragment_bottom, fragment);
    }

    private void addFragment(int containerId, Fragment fragment) {
        if (findViewById(containerId) == null) return;
        getSupportFragmentManager().beginTransaction().add(containerId, fragment).commit();
    }

    protected void showContentFragment(int containerId, Fragment fragment, String tag, String name) {
        showFragment(containerId, fragment, tag, name);
    }

    protected void showMainFragment(int containerId, Fragment fragment, String tag, String name) {
        showFragment(containerId, fragment, tag, name);
    }

    private void showFragment(int containerId, Fragment fragment, String tag, String name) {
        findViewById(containerId).setVisibility(View.VISIBLE);
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.replace(containerId, fragment, tag);
        transaction.addToBackStack(name);
        transaction.commit();
    }
}

/*
 * Pinned header with a toggle that switches the design grid between large and little items, plus a
 * menu shown only for non-local designs. A click flips displayMode and broadcasts a
 * RecyclerChangeEvent, which AppDesignGroomFragment uses to set its column count. The icon is
 * updated both by the click and by any RecyclerChangeEvent received. Clicks do nothing until the
 * first AllowEvent arrives, and each AllowEvent also decides whether the menu is visible.
 */
package com.valrinor.talvario.appdesign.ui.fragment;

import androidx.fragment.app.Fragment;
import android.view.View;
import android.widget.ImageView;

import com.evrinex.valrinor.R;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.valrinor.common.base.BaseSuspendFragment;
import com.valrinor.common.base.Design;
import com.valrinor.common.event.AllowEvent;
import com.valrinor.common.event.RecyclerChangeEvent;
import com.valrinor.common.util.AppModeHelper;
import com.valrinor.talvario.appdesign.helper.AppDesignHelper;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class AppDesignPinnedFragment extends BaseSuspendFragment implements View.OnClickListener {

    public static Fragment newInstance() {
        return new AppDesignPinnedFragment();
    }

    // 1 = large items, 2 = little items
    private int displayMode = 1;
    /**
     * Set by the first AllowEvent of either value and never cleared, so a false event still
     * enables the toggle while hiding the menu.
     */
    private boolean enabled = false;
    private ImageView modelImage;
    private View menuView;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_appdesign_pinned_view;
    }

    @Override
    protected void initData() {

        modelImage = (ImageView) findView(R.id.ivModel);
        menuView = findView(R.id.viewMenu);
        modelImage.setOnClickListener(this);
        // On tablets the toggle is invisible but keeps its space in the layout.
        modelImage.setVisibility(AppModeHelper.isPad() ? View.INVISIBLE : View.VISIBLE);
        Design design = AppDesignHelper.getCurrentDesign(getTitleText());
        if (design != null && !design.isLocal()) {
            menuView.setVisibility(View.VISIBLE);
        } else {
            menuView.setVisibility(View.GONE);
        }

    }

    @Override
    @Instrumented
    public void onClick(View view) {
        VdsAgent.onClick(this, view);
        if (enabled) {
            displayMode = displayMode == 1 ? 2 : 1;
            // The pager flag is true only for little items on a non-tablet; on a phone, switching
            // from 1 to 2 posts (2, true) and switching back posts (1, false).
            boolean isPager = !AppModeHelper.isPad() && displayMode == 2;
            // This fragment also subscribes to RecyclerChangeEvent, so onRecycleChangeThread also
            // updates the icon from this same post.
            EventBus.getDefault().post(new RecyclerChangeEvent(displayMode, isPager));
            updateIcon(displayMode == 2);
        }
    }

    private void updateIcon(boolean isLittle) {
        // Little mode shows the large icon and large mode shows the small one.
        int imageId = isLittle ? R.drawable.ic_display_large_normal : R.drawable.ic_display_small_normal;
        modelImage.setImageResource(imageId);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRecycleChangeThread(RecyclerChangeEvent event) {
        updateIcon(event.isLittle());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onClickEnableThread(AllowEvent event) {
        enabled = true;
        if (event.isEnable()) {
            menuView.setVisibility(View.VISIBLE);
        } else {
            menuView.setVisibility(View.GONE);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }
}

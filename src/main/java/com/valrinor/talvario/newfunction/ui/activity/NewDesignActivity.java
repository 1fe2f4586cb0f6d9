/*
 * Shows either the menu or a guide, chosen by NewFunctionConfig, and switches between them as
 * Integer events arrive on EventBus from the guide fragments. refreshVisibility sets the first
 * state inside initViews, and onEventMainThread handles pages posted later; pages 2 and 3 also
 * call NewFunctionConfig.setEnabled(true). The subscription opened in initViews is closed in
 * onDestroy.
 */
package com.valrinor.talvario.newfunction.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import androidx.core.app.ActivityCompat;
import android.view.View;

import com.evrinex.valrinor.R;
import com.evrinex.valrinor.util.ActivityResultHandler;
import com.evrinex.valrinor.util.PrefsUtils;
import com.valrinor.common.base.BaseActivity;
import com.valrinor.sdk.view.ViewBinder;
import com.valrinor.talvario.newfunction.helper.GuideHelper;
import com.valrinor.talvario.newfunction.helper.NewFunctionConfig;
import com.valrinor.talvario.newfunction.model.NewDesignBinding;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class NewDesignActivity extends BaseActivity {
    private NewDesignBinding binding;
    /**
     * Becomes true once the menu has been shown; until then taps on the root view are ignored.
     */
    private boolean menuShown = false;

    /**
     * Overwrites the stored contestName and tagId preferences with empty strings before launching
     * the activity.
     */
    public static void start(Context context) {
        PrefsUtils.put("contestName", (Object) "");
        PrefsUtils.put("tagId", (Object) "");
        Intent intent = new Intent(context, NewDesignActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_new_design;
    }

    @Override
    protected void initViews(View view) {
        // Subscribes this activity to Integer posts handled by onEventMainThread; paired with the
        // unregister in onDestroy.
        EventBus.getDefault().register(this);

        binding = ViewBinder.bind(NewDesignBinding.class, view);
        // The root gets the normal root colour only when the feature is already enabled; otherwise
        // it stays transparent until page 2 or 3 arrives.
        binding.root.setBackgroundColor(ActivityCompat.getColor(this, NewFunctionConfig.isEnabled() ? R.color.c_root_bg : R.color.c_transparent));
        binding.menu.setMenuAdapter(this, true, false);
        binding.root.setOnClickListener(this::onBackClick);
        refreshVisibility();
    }

    /**
     * Finishes only after menuShown is set, so a tap while the guide is up does nothing.
     */
    final void onBackClick(View v) {
        if (menuShown) finish();
    }

    /**
     * When enabled, shows the menu and marks it shown; otherwise shows the guide container and
     * asks GuideHelper to show page 2.
     */
    private void refreshVisibility() {
        if (NewFunctionConfig.isEnabled()) {
            binding.menu.setVisibility(View.VISIBLE);
            binding.guideContainer.setVisibility(View.GONE);
            menuShown = true;
        } else {
            binding.menu.setVisibility(View.GONE);
            binding.guideContainer.setVisibility(View.VISIBLE);
            GuideHelper.show(getSupportFragmentManager(), 2);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        // Hands the result to ActivityResultHandler, then finishes on every result, whatever the
        // request code.
        ActivityResultHandler.handle(this, null, requestCode, resultCode, intent);
        finish();
    }

    // 3 shows the menu, 2 hides the guide; any other page is shown by the guide helper
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(Integer page) {
        if (page == 3) {
            binding.menu.setVisibility(View.VISIBLE);
            binding.guideContainer.setVisibility(View.GONE);
            NewFunctionConfig.setEnabled(true);
            binding.root.setBackgroundColor(ActivityCompat.getColor(this, R.color.c_root_bg));
            menuShown = true;
        } else if (page == 2) {
            NewFunctionConfig.setEnabled(true);
            binding.guideContainer.setVisibility(View.GONE);
            binding.root.setBackgroundColor(ActivityCompat.getColor(this, R.color.c_root_bg));
        } else {
            GuideHelper.show(getSupportFragmentManager(), page);
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Without this, EventBus would keep holding this destroyed activity and delivering events
        // to it.
        EventBus.getDefault().unregister(this);
    }
}

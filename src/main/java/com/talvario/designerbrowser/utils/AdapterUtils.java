/*
 * Adjusts an activity's action bar for screen layout. One helper requests action bar overlay when
 * SmartBarUtils reports SmartBar support, and the other hides the support action bar. Both print
 * any exception instead of throwing it.
 */
package com.talvario.designerbrowser.utils;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Activity;
import android.os.Build;
import android.view.Window;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.smartbar.SmartBarUtils;

/**
 * 屏幕适配类
 */
public class AdapterUtils {

    /**
     * 魅族手机可以通过设置Actionbar的overlay属性，隐藏SmartBar，同时隐藏Actionbar和SmartBar
     */
    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    public static void MeizuAdapter(Activity activity) {
        try {
            if (SmartBarUtils.isSupportSmartBar()) {
                // requestFeature only works before the window's content is set, so this has to run
                // early in activity setup; a late call throws and ends up in the catch.
                activity.getWindow().requestFeature(Window.FEATURE_ACTION_BAR_OVERLAY);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @SuppressLint("RestrictedApi")
    public static void safehideActionbar(AppCompatActivity activity, boolean showHideAnimationEnabled) {
        try {
            ActionBar actionBar = activity.getSupportActionBar();
            if (actionBar != null) {
                actionBar.setShowHideAnimationEnabled(showHideAnimationEnabled);
                actionBar.hide();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}

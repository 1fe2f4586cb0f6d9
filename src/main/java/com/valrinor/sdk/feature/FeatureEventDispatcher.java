package com.valrinor.sdk.feature;

import android.app.Activity;
import android.app.AlertDialog;

import com.evrinex.valrinor.util.SPUtils;
import com.valrinor.common.event.FeatureEvent;
import com.valrinor.sdk.timer.bean.CountNotice;

/**
 * Hands the timer's feature notices to the screen in front: when one of the user's designs was
 * newly featured, the screen shows it once (per featured design id).
 */
public class FeatureEventDispatcher {
    private static final FeatureEventDispatcher INSTANCE = new FeatureEventDispatcher();
    private static final String KEY_SHOWN = "feature_notice_shown";

    public static FeatureEventDispatcher getInstance() {
        return INSTANCE;
    }

    /** Shows the notice when the event has featured designs not announced before. Answers whether it showed one. */
    public boolean dispatch(Activity activity, FeatureEvent event) {
        CountNotice n = event == null ? null : event.getMNotice();
        if (activity == null || activity.isFinishing() || n == null || n.getFeature() <= 0) return false;
        String id = n.getLastFeatureId() == null ? String.valueOf(n.getFeature()) : n.getLastFeatureId();
        if (id.equals(SPUtils.get(KEY_SHOWN, ""))) return false;
        SPUtils.put(KEY_SHOWN, id);
        new AlertDialog.Builder(activity)
                .setMessage(activity.getResources().getQuantityString(com.evrinex.valrinor.R.plurals.foundation_featured_designs, n.getFeature(), n.getFeature()))
                .setPositiveButton(android.R.string.ok, null)
                .show();
        return true;
    }
}

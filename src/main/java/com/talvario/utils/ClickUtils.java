/*
 * Wraps a click listener so that clicks arriving too soon after the last accepted click on the
 * same view are dropped. A view tag remembers when that accepted click happened.
 */
package com.talvario.utils;

import android.util.Log;
import android.view.View;

import com.talvario.appinfo.AppConfig;
import com.taobao.ihomed.ihomed_framework.R;

public class ClickUtils {

    public static void onClick(View view, View.OnClickListener onClickListener) {
        onClick(view, 300, onClickListener);
    }

    public static void onClick(View view, long debounceTime, View.OnClickListener onClickListener) {
        view.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                int tagId = R.id.view_last_click_time;
                Object object = v.getTag(tagId);
                long currentTime = System.currentTimeMillis();
                boolean isDoubleClick;
                // A view without a Long tag has never had an accepted click, so its first click
                // always passes.
                if (object instanceof Long) {
                    long lastClickTime = (long) object;
                    // Example with 300 ms: clicks come at 1000, 1200 and 1400 ms. The click at
                    // 1200 is dropped (200 < 300), and because only accepted clicks update the
                    // tag, the click at 1400 passes (400 ≥ 300).
                    isDoubleClick = (currentTime - lastClickTime) < debounceTime;
                } else {
                    isDoubleClick = false;
                }
                if (AppConfig.isPrintLog()) {
                    Log.d("ClickUtils", "onClick: last click time = " + object + " current time = " + currentTime + " double click = " + isDoubleClick);
                }
                if (!isDoubleClick) {
                    v.setTag(tagId, System.currentTimeMillis());
                    onClickListener.onClick(v);
                }
            }
        });
    }

}

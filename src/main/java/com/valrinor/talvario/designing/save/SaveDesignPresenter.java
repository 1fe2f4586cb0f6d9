/*
 * Adds save-page analytics on top of the hashtag presenter. trackSaveEvent sends the save result
 * and, for a "success" result with a start time recorded, the time taken in milliseconds.
 */
package com.valrinor.talvario.designing.save;

import com.allemex.businessimpl.track.firebase.AnalyticsUtils;
import com.valrinor.talvario.designing.hashtag.SaveHashTagPresenter;

import java.util.HashMap;
import java.util.Map;

/**
 * Description: 保存窗口Presenter. <br/>
 */
public class SaveDesignPresenter extends SaveHashTagPresenter {
    /**
     * Zero means no start time is recorded, and trackSaveEvent sets it back to zero after each
     * event.
     */
    public static long SAVE_START_TIME = 0;

    /**
     * 保存窗口确认的事件的结果
     *
     * @param result 保存结果
     */
    public static void trackSaveEvent(String result) {
        Map map = new HashMap<>();
        map.put("tool_old_type_save_result", result);
        // Example: a start at 1000 ms and a success at 4500 ms gives a time of "3500". A null
        // result throws here.
        if (result.equals("success") && SAVE_START_TIME != 0) {
            map.put("time", (System.currentTimeMillis() - SAVE_START_TIME) + "");
        }
        SAVE_START_TIME = 0;
        AnalyticsUtils.getInstance().trackClickEvent("tool_old_type_save_page", "SAVE_CLICK", map);
    }

}

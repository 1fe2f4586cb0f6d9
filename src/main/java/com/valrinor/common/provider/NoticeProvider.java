/*
 * Keeps one unfinished design's notice as JSON text under the key "notice" in a private
 * preferences file. Load, save and clear all reach that file through prefs() on the application
 * context, so every caller sees the same stored value.
 */
package com.valrinor.common.provider;

import android.content.Context;

import com.talvario.appinfo.AppGlobals;
import com.valrinor.common.bean.DesignNotice;

/** The saved notice of an unfinished design (preferences "design_notice"), if there is one. */
public class NoticeProvider {
    private static final NoticeProvider INSTANCE = new NoticeProvider();

    public static NoticeProvider getInstance() {
        return INSTANCE;
    }

    /**
     * Null when nothing was saved or the entry was cleared.
     */
    public DesignNotice loadNotice(Object requester) {
        String json = prefs().getString("notice", null);
        return json == null ? null : DesignNotice.fromJson(json);
    }

    public void saveNotice(DesignNotice notice) {
        prefs().edit().putString("notice", notice.toJson()).apply();
    }

    public void clearNotice() {
        prefs().edit().remove("notice").apply();
    }

    private static android.content.SharedPreferences prefs() {
        return AppGlobals.getApplication().getSharedPreferences("design_notice", Context.MODE_PRIVATE);
    }
}

/*
 * Decides when to ask the user to rate the app in the store, using counters and markers kept
 * through SPUtils. updateReviewEvent is the entry point: it skips versions already marked, resets
 * the counters once a new version follows one that reached every threshold, applies a cooldown
 * since the last shown dialog, then lets needStoreReview count the event and createDialog show the
 * prompt. Event codes 1 to 4 each drive their own counter key.
 */
package com.evrinex.valrinor.util;

import android.app.Activity;

import androidx.appcompat.app.AlertDialog;

import com.evrinex.valrinor.ValriNorApplication;
import com.evrinex.valrinor.R;
import com.allemex.businessimpl.common.utils.GooglePlayUtils;
import com.talvario.base.utils.ActivityHelper;

public class JumpGooglePlayUtils {
    public static String mLocalVersion = String.valueOf(ValriNorApplication.getVersionCode());


    public static void updateReviewEvent(int event, Activity context){
        String lastVersion = (String) SPUtils.get("StoreReviewLastVersion", "");
        if (lastVersion != null){//not the first time
            // An equal stored version means all four thresholds were met in this version, so no
            // more prompts until the version code changes.
            if (mLocalVersion.equals(lastVersion)){//already prompt review dialog
                return;
            }else {
                int count4lastVersion = (int) SPUtils.get("event_count", 0);//get last version event's count
                // event_count holds how many thresholds were reached at the last check; 4 means
                // all were, so counting restarts for the new version.
                if (count4lastVersion >= 4){//last version event's count
                    SPUtils.put("StoreReviewRedesignEvents", 0);
                    SPUtils.put("StoreReviewSaveEvents", 0);
                    SPUtils.put("StoreReviewLikeEvents", 0);
                    SPUtils.put("StoreReviewCommentEvents", 0);
                }
            }
        }
        // Default 0 makes the first gap huge, so the cooldown passes. Integer division truncates:
        // in release builds a gap of 7.9 days gives 7 and still returns, so prompts need 8 full
        // days; debug builds need 6 minutes.
        long lastTimestamp2ShowDialog = (long) SPUtils.get("last_dialog_show_time", 0L);
        long curTimestamp = System.currentTimeMillis();
        long dis = curTimestamp - lastTimestamp2ShowDialog;
        if (Utils.isApkDebugable(ValriNorApplication.getApp())) {
            if (dis / 1000 / 60 <= 5) {// 5分钟内不在弹出
                return;
            }
        } else {
            if (dis / 1000 / 86400 <= 7) {// 7天内不在弹出
                return;
            }
        }
        if(needStoreReview(event)){
            createDialog();
        }

    }

    public static boolean needStoreReview(int event){

        // Thresholds are counted from the stored values before this event is added, so the current
        // event only affects the next call's count.
        int reviewEvents = 0;
        int redesignEventCount = (int) SPUtils.get("StoreReviewRedesignEvents", 0);
        if (redesignEventCount >= 1){
            reviewEvents++;
        }
        int saveEventCount = (int) SPUtils.get("StoreReviewSaveEvents", 0);
        if (saveEventCount >= 1){
            reviewEvents++;
        }
        int likeEventCount = (int) SPUtils.get("StoreReviewLikeEvents",0);
        if (likeEventCount >= 3){
            reviewEvents++;
        }
        int commentEventCount = (int) SPUtils.get("StoreReviewCommentEvents", 0);
        if (commentEventCount >= 4){
            reviewEvents++;
        }

        if (reviewEvents >= 4){
            SPUtils.put("StoreReviewLastVersion", mLocalVersion);
        }

        // The points above are counted afresh and written to event_count on every call,
        // so it reflects the current thresholds reached.
        SPUtils.put("event_count", reviewEvents);
        // The chosen counter is incremented and stored; true only when it hits its threshold
        // exactly, e.g. likes stored as 2 plus event 3 gives 3 and returns true, while a fourth
        // like returns false. Other codes change no counter.
        switch (event){
            case 1:
                int newRedesignEventCount = ++ redesignEventCount;
                SPUtils.put("StoreReviewRedesignEvents", newRedesignEventCount);
                if (newRedesignEventCount == 1){
                    return true;
                }
                break;
            case 2:
                int newSaveEventCount = ++ saveEventCount;
                SPUtils.put("StoreReviewSaveEvents", newSaveEventCount);
                if (newSaveEventCount == 1){
                    return true;
                }
                break;
            case 3:
                int newLikeEventCount = ++ likeEventCount;
                SPUtils.put("StoreReviewLikeEvents", newLikeEventCount);
                if (newLikeEventCount == 3){
                    return true;
                }
                break;
            case 4:
                int newCommentEventCount = ++ commentEventCount;
                SPUtils.put("StoreReviewCommentEvents",  newCommentEventCount);
                if (newCommentEventCount == 4){
                    return true;
                }
                break;
        }
        return false;

    }

    /**
     * 弹出对话框
     */
    public static void createDialog() {
        // Without a foreground activity nothing is shown and the cooldown timestamp is not
        // updated, so a later event can try again.
        Activity activity = ActivityHelper.getCurrentActivity();
        if (activity == null) {
            return;
        }
        SPUtils.put("last_dialog_show_time", System.currentTimeMillis());// 记录上次dialog 显示的时间

        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setTitle(R.string.rate_out_app)
                .setMessage(R.string.take_a_rate)
                .setNegativeButton(ValriNorApplication.getApp().getResources().getString(R.string.later),
                        (dialog, which) -> dialog.dismiss())
                .setPositiveButton(ValriNorApplication.getApp().getResources().getString(R.string.rate_now),
                        (dialog, which) -> GooglePlayUtils.toGooglePlay());
        builder.create().show();
    }
}

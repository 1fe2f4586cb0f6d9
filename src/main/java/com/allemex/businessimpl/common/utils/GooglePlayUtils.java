/*
 * Opens Google Play pages for this app, either the app's store page or its subscription page. It
 * first tries the Play Store app and falls back to the same or a web address in any app that can
 * view it.
 */
package com.allemex.businessimpl.common.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.talvario.appinfo.AppGlobals;
import com.talvario.appinfo.AppPackageInfo;
import com.talvario.base.utils.ActivityHelper;

/** Opens this app's Google Play pages (store app if present, else the web page). */
public class GooglePlayUtils {
    private static final String PLAY_PACKAGE = "com.android.vending";

    public static void toGooglePlay() {
        String pkg = AppPackageInfo.getPackageName();
        open("market://details?id=" + pkg, "https://play.google.com/store/apps/details?id=" + pkg);
    }

    /** Rating goes to the store page, where the review is written. */
    public static void startAppReview() {
        toGooglePlay();
    }

    public static void toSubsManager() {
        String url = "https://play.google.com/store/account/subscriptions?package=" + AppPackageInfo.getPackageName();
        // Both attempts use the same https address; only the first is tied to the Play Store app.
        open(url, url);
    }

    private static void open(String playUrl, String webUrl) {
        // Without a current activity it starts from the application context, which needs
        // FLAG_ACTIVITY_NEW_TASK.
        Activity activity = ActivityHelper.getCurrentActivity();
        Context context = activity != null ? activity : AppGlobals.getApplication();
        // setPackage limits the intent to the Play Store app, so the start throws when that app is
        // missing or cannot handle the link.
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(playUrl)).setPackage(PLAY_PACKAGE);
        if (activity == null) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        try {
            context.startActivity(intent);
        } catch (Exception e) {
            try {
                // The fallback carries the same flags, so it still gets NEW_TASK when started from
                // the application context. A second failure is ignored, and the call then opens
                // nothing.
                context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(webUrl)).addFlags(intent.getFlags()));
            } catch (Exception ignored) {
            }
        }
    }
}

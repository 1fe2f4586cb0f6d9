/*
 * Decides whether to prompt the user about notifications and shows the prompt. checkPushPermission
 * returns early unless the activity is alive, notifications are off and the last prompt is over
 * seven days old. The time of that prompt is kept in the shared key-value store under
 * KEY_LAST_TIP. A confirm dialog follows, and its confirm button opens the app's notification
 * settings page.
 */
package com.allemex.businessimpl.permission;

import android.app.Activity;
import android.content.Intent;
import android.provider.Settings;

import androidx.core.app.NotificationManagerCompat;

import com.allemex.businessimpl.R;
import com.allemex.businessimpl.common.utils.HSFormatUtils;
import com.talvario.appinfo.AppGlobals;
import com.talvario.base.KV;
import com.talvario.commonview.CommonWidgetManager;

/** Asks the user to turn push notifications on, at most once every 7 days. */
public class NotificationPermission {
    private static final String KEY_LAST_TIP = "push_permission_last_tip_time";

    public static boolean hasPermission() {
        return NotificationManagerCompat.from(AppGlobals.getApplication()).areNotificationsEnabled();
    }

    /** True when the last tip was shown more than days ago (or never). */
    public static boolean lastTipBeforeDays(int days) {
        // A missing key reads as 0, so the first check always passes. With days 7, a tip stored 6
        // days ago gives false and one stored 8 days ago gives true.
        return System.currentTimeMillis() - KV.defaultKV().getLong(KEY_LAST_TIP, 0L) > days * HSFormatUtils.MILLISECONDS_DAY;
    }

    /** scene says what the user just did (login, comment ...). */
    public static void checkPushPermission(String scene, Activity activity) {
        if (activity == null || activity.isFinishing() || hasPermission() || !lastTipBeforeDays(7)) {
            return;
        }
        // The time is saved before the dialog appears, so cancelling still starts a new seven-day
        // wait.
        KV.defaultKV().putLong(KEY_LAST_TIP, System.currentTimeMillis());
        CommonWidgetManager.defaultDialogKit().alertConfirm(activity, null,
                activity.getString(R.string.common_push_permission_tip),
                activity.getString(R.string.common_push_permission_open),
                activity.getString(R.string.common_global_cancel),
                () -> openSettings(activity), null);
    }

    private static void openSettings(Activity activity) {
        Intent intent = new Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS)
                .putExtra(Settings.EXTRA_APP_PACKAGE, activity.getPackageName());
        // startActivity throws when no activity handles the intent; the catch only prints the
        // failure and keeps the app running.
        try {
            activity.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}

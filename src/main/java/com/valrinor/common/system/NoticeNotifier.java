/*
 * Posts a notification with the app name as its title. showNotice turns an unread total into text
 * and passes it to show, which builds the notification and posts it on the "notices" channel under
 * the given id.
 */
package com.valrinor.common.system;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Build;

import androidx.core.app.NotificationCompat;

import com.evrinex.valrinor.R;
import com.valrinor.sdk.timer.bean.CountNotice;

/** Shows the unread counts as a notification while the app is in the background. */
public class NoticeNotifier {
    static final String CHANNEL = "notices";

    public static void showNotice(Context context, CountNotice notice) {
        // Nothing is shown for a null notice or a total of zero or less.
        if (notice == null || notice.getAll() <= 0) return;
        // The id 23 is fixed, so a new count replaces the earlier notification instead of adding
        // another.
        show(context, 23, context.getString(R.string.notice_unread, notice.getAll()));
    }

    public static void show(Context context, int id, String text) {
        NotificationManager nm = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // Channels exist from API 26 on, and creating an existing channel again is harmless, so
        // this runs on every call.
        if (Build.VERSION.SDK_INT >= 26) nm.createNotificationChannel(new NotificationChannel(CHANNEL, CHANNEL, NotificationManager.IMPORTANCE_DEFAULT));
        nm.notify(id, new NotificationCompat.Builder(context, CHANNEL).setSmallIcon(android.R.drawable.stat_notify_chat)
                .setContentTitle(context.getString(R.string.app_name)).setContentText(text).setAutoCancel(true).build());
    }
}

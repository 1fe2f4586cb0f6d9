/*
 * Posts one system notification for a push message. It builds a tap broadcast carrying the id and
 * body, plus a swipe-away broadcast, both aimed at NotificationClickReceiver. A stored sound
 * preference picks the channel. On Android O and later the method creates that channel and uses
 * the platform builder. Older versions use NotificationCompat and set the sound on each
 * notification instead.
 */
package com.valrinor.android.push.notification;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Build;

import androidx.core.app.NotificationCompat;

import com.valrinor.android.push.R;
import com.talvario.base.KV;
import com.taobao.tao.log.TLog;

public class NotificationUtils {

    public static void sendNotification(Context context, String message, String messageId, String title, String text, Bitmap bitmap) {
        TLog.logd("NotificationUtils", "sendNotification messageId" + messageId + " message" + message);

        Intent clickIntent = new Intent(context, NotificationClickReceiver.class);
        clickIntent.setAction("notification_clicked");
        clickIntent.putExtra("message_id", messageId);
        clickIntent.putExtra("body", message);
        // The request code is the current millisecond time truncated to int. Intents differing
        // only in extras match the same PendingIntent, so a distinct code keeps
        // FLAG_UPDATE_CURRENT from overwriting an earlier notification's id and body.
        PendingIntent pendingIntent = PendingIntent.getBroadcast(context, (int) System.currentTimeMillis(), clickIntent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);

        Intent dismissIntent = new Intent(context, NotificationClickReceiver.class);
        dismissIntent.setAction("notification_dismiss");
        dismissIntent.putExtra("message_id", messageId);
        dismissIntent.putExtra("message", message);
        // FLAG_ONE_SHOT lets this dismiss broadcast fire at most once. Its action differs from the
        // click intent, so the two never match each other even with an equal request code.
        PendingIntent pendingDismissIntent = PendingIntent.getBroadcast(context, (int) System.currentTimeMillis(), dismissIntent, PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_IMMUTABLE);

        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);

        // The id is in whole seconds, so two calls in the same second share an id and the later
        // notification replaces the earlier. For example, 5001 ms and 5999 ms both give 5.
        int id = (int) (System.currentTimeMillis() / 1000L);

        // Silence uses a separate "app_silent" channel because a channel's sound cannot be changed
        // by the app after the channel is created.
        String channelId = "app";

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            boolean soundOn = KV.defaultKV().getBool("notification_sound_flag", true);
            if (!soundOn) {
                channelId = "app_silent";
            }
            // The channel name equals its id. Re-creating an existing channel does not reset the
            // sound it was created with.
            NotificationChannel channel = new NotificationChannel(channelId, channelId, NotificationManager.IMPORTANCE_DEFAULT);
            if (!soundOn) {
                channel.setSound(null, null);
            }
            notificationManager.createNotificationChannel(channel);
            Notification.Builder builder = new Notification.Builder(context, channelId);
            // Only lights are set as defaults here; on O and later, sound comes from the channel.
            builder.setSmallIcon(R.drawable.hs_push_icon).setContentTitle(title).setContentText(text).setTicker(title)
                    .setDefaults(Notification.DEFAULT_LIGHTS)
                    .setContentIntent(pendingIntent)
                    .setDeleteIntent(pendingDismissIntent)
                    .setFullScreenIntent(pendingIntent, true)
                    .setAutoCancel(true);
            if (bitmap != null) {
                builder.setLargeIcon(bitmap);
            }

            notificationManager.notify(id, builder.build());
        } else {
            NotificationCompat.Builder builder = new NotificationCompat.Builder(context,
                    channelId);
            builder.setSmallIcon(R.drawable.hs_push_icon).setContentTitle(title).setTicker(title).setContentText(text)
                    .setContentIntent(pendingIntent).setDeleteIntent(pendingDismissIntent).setFullScreenIntent(pendingIntent, true).setAutoCancel(true);

            // Before O, sound is decided per notification. Sound off gives no sound and lights
            // only, while sound on gives DEFAULT_ALL, which is sound, vibration and lights.
            if (!KV.defaultKV().getBool("notification_sound_flag", true)) {
                builder.setSound(null);
                builder.setDefaults(Notification.DEFAULT_LIGHTS);
            } else {
                builder.setDefaults(Notification.DEFAULT_ALL);
            }

            if (bitmap != null) {
                builder.setLargeIcon(bitmap);
            }

            notificationManager.notify(id, builder.build());

        }
    }


}

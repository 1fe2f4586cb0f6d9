/*
 * Handles the broadcasts that NotificationUtils attaches to each notification, on an IO thread via
 * RxSchedulers.runIO. The "notification_clicked" action opens the message through PushCenter, then
 * reports the click to TaobaoRegister. The "notification_dismiss" action only logs and reports the
 * dismissal, and any other action is ignored.
 */
package com.valrinor.android.push.notification;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.valrinor.android.push.PushCenter;
import com.talvario.rxpack.RxSchedulers;
import com.taobao.agoo.TaobaoRegister;
import com.taobao.tao.log.TLog;

public class NotificationClickReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(final Context context, final Intent intent) {
        TLog.logd("NotificationClickReceiver", "onReceive", "messageBody", intent.toString());

        RxSchedulers.runIO(new Runnable() {
            @Override
            public void run() {
                String action = intent.getAction();
                String messageId = intent.getStringExtra("message_id");
                // The dismiss intent built by NotificationUtils puts its body under "message", so
                // this read returns null on that path, where the body is only logged.
                String messageBody = intent.getStringExtra("body");

                if ("notification_clicked".equals(action)) {
                    // The message is opened before the click is reported.
                    PushCenter.onMessageOpened(context, messageId, messageBody);
                    TLog.logd("NotificationClickReceiver", "clicked", "messageBody", messageBody);
                    TaobaoRegister.clickMessage(context, messageId, null);
                } else if ("notification_dismiss".equals(action)) {
                    TLog.logd("NotificationClickReceiver", "dismiss", "messageBody", messageBody);

                    TaobaoRegister.dismissMessage(context, messageId, null);
                }
            }
        });
    }
}

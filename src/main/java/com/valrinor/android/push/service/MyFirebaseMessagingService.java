/*
 * Bridges Firebase Cloud Messaging into the Agoo push pipeline. Each new FCM token is reported
 * through NotifManager as a "gcm" third-party token. Each incoming message's "payload" data string
 * is passed as UTF-8 bytes to AgooFactory.msgRecevie, tagged "gcm", using the factory set up in
 * onCreate.
 */
package com.valrinor.android.push.service;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.talvario.appinfo.AppGlobals;

import org.android.agoo.control.AgooFactory;
import org.android.agoo.control.NotifManager;

public class MyFirebaseMessagingService extends FirebaseMessagingService {

    /**
     * Created in onCreate, which runs before any message callback; onMessageReceived depends on
     * it.
     */
    public AgooFactory agooFactory;

    @Override
    public void onCreate() {
        super.onCreate();
        agooFactory = new AgooFactory();
        agooFactory.init(this, null, null);
    }

    @Override
    public void onNewToken(@NonNull String token) {
        super.onNewToken(token);
        sendRegistrationToServer(token);
    }

    /**
     * Static and bound to the application context, so a token can be reported without a service
     * instance. Each call builds and initialises a fresh NotifManager.
     */
    public static void sendRegistrationToServer(String token) {
        NotifManager notifManager = new NotifManager();
        notifManager.init(AppGlobals.getApplication());
        notifManager.reportThirdPushToken(token, "gcm");
    }

    @Override
    public void onMessageReceived(@NonNull RemoteMessage remoteMessage) {
        super.onMessageReceived(remoteMessage);

        //必须设置data节点的数据才有效
        try {
            if (remoteMessage.getData() != null) {
                String messageBody = remoteMessage.getData().get("payload");
                // A missing or empty payload is skipped without any report.
                if (!TextUtils.isEmpty(messageBody)) {
                    byte[] pushData = messageBody.getBytes("UTF-8");
                    agooFactory.msgRecevie(pushData, "gcm", null);
                }
            }
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }
    }
}

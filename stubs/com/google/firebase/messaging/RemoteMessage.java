// Stand-in for Firebase Cloud Messaging (not served): a push message read from its extras.
package com.google.firebase.messaging;

import android.os.Bundle;

import java.util.HashMap;
import java.util.Map;

public final class RemoteMessage {
    private final Bundle extras;

    public RemoteMessage(Bundle bundle) {
        extras = bundle == null ? new Bundle() : bundle;
    }

    public String getFrom() {
        return extras.getString("from");
    }

    /** The data payload: every string extra except the sender and the gcm./google. keys. */
    public Map<String, String> getData() {
        Map<String, String> data = new HashMap<>();
        for (String k : extras.keySet()) {
            Object v = extras.get(k);
            if (v instanceof String && !k.equals("from") && !k.startsWith("gcm.") && !k.startsWith("google.")) {
                data.put(k, (String) v);
            }
        }
        return data;
    }

    /** The notification part, or null when the message has none. */
    public Notification getNotification() {
        return extras.containsKey("gcm.notification.title") || extras.containsKey("gcm.notification.body")
                ? new Notification(extras.getString("gcm.notification.body")) : null;
    }

    public static class Notification {
        private final String body;

        Notification(String body) {
            this.body = body;
        }

        public String getBody() {
            return body;
        }
    }
}

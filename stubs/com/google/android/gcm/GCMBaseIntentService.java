// Stand-in for the legacy GCM client (not served): the push service base; it hands on registration and message intents.
package com.google.android.gcm;

import android.app.IntentService;
import android.content.Context;
import android.content.Intent;

public abstract class GCMBaseIntentService extends IntentService {
    /**
     * The sender ids are ignored here, while the GCM client keeps them so it can retry
     * registration after errors.
     */
    protected GCMBaseIntentService(String... senderIds) {
        super("GCMIntentService");
    }

    protected abstract void onMessage(Context context, Intent intent);

    protected abstract void onError(Context context, String errorId);

    protected abstract void onRegistered(Context context, String registrationId);

    protected abstract void onUnregistered(Context context, String registrationId);

    @Override
    protected void onHandleIntent(Intent intent) {
        if (intent == null) return;
        String action = intent.getAction();
        if ("com.google.android.c2dm.intent.RECEIVE".equals(action)) {
            onMessage(this, intent);
        } else if ("com.google.android.c2dm.intent.REGISTRATION".equals(action)) {
            String error = intent.getStringExtra("error"), id = intent.getStringExtra("registration_id");
            if (error != null) onError(this, error);
            else if (intent.getStringExtra("unregistered") != null) onUnregistered(this, intent.getStringExtra("unregistered"));
            else if (id != null) onRegistered(this, id);
        }
    }
}

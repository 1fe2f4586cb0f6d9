// Stand-in for the maker's Agoo push SDK (not served): receives push messages (intent extras "id", "body") and hands them to onMessage.
package com.taobao.agoo;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;

public abstract class TaobaoBaseIntentService extends Service {
    public static final String ACTION_MESSAGE = "org.agoo.android.intent.action.RECEIVE";

    protected abstract void onError(Context context, String errorId);
    protected abstract void onMessage(Context context, Intent intent);
    protected abstract void onRegistered(Context context, String registrationId);
    protected abstract void onUnregistered(Context context, String registrationId);

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (intent != null && intent.hasExtra("body")) {
            try { onMessage(this, intent); } catch (Throwable t) { onError(this, String.valueOf(t)); }
        }
        stopSelf(startId);
        return START_NOT_STICKY;
    }

    @Override public IBinder onBind(Intent intent) { return null; }
}

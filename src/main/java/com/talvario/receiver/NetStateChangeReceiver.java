/*
 * One shared receiver instance is registered with the application context for the connectivity
 * broadcast, and each broadcast is passed on to a static observer list. The registered flag is
 * read and written under the class lock, so repeated register or unregister calls do nothing
 * extra. Observers are added and removed independently of the receiver's registration. The
 * copy-on-write list lets onReceive iterate while other code changes it.
 */
package com.talvario.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Listens for connectivity changes once registered and tells the observers: connected (with the
 * network type name, e.g. "WIFI") or disconnected.
 */
public class NetStateChangeReceiver extends BroadcastReceiver {
    private static final NetStateChangeReceiver INSTANCE = new NetStateChangeReceiver();
    private static final List<NetStateChangeObserver> OBSERVERS = new CopyOnWriteArrayList<>();
    private static boolean registered;

    public static synchronized void registerReceiver(Context context) {
        if (!registered) {
            // Registering on the application context ties the receiver to the process rather than
            // to the caller's activity.
            context.getApplicationContext().registerReceiver(INSTANCE, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
            registered = true;
        }
    }

    public static synchronized void unregisterReceiver(Context context) {
        if (registered) {
            context.getApplicationContext().unregisterReceiver(INSTANCE);
            registered = false;
        }
    }

    public static void registerObserver(NetStateChangeObserver observer) {
        if (observer != null && !OBSERVERS.contains(observer)) {
            OBSERVERS.add(observer);
        }
    }

    public static void unregisterObserver(NetStateChangeObserver observer) {
        OBSERVERS.remove(observer);
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        // Every observer gets the same verdict; no connectivity service or no active network
        // counts as disconnected.
        for (NetStateChangeObserver observer : OBSERVERS) {
            if (info != null && info.isConnected()) {
                observer.onNetConnected(info.getTypeName());
            } else {
                observer.onNetDisconnected();
            }
        }
    }
}

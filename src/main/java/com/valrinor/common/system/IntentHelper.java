package com.valrinor.common.system;

import android.content.Intent;
import android.net.ConnectivityManager;

/** Reads system broadcasts: checkNetwork runs onDisconnected when a connectivity broadcast says there is no network. */
public class IntentHelper {
    public static void checkNetwork(Intent intent, Runnable onDisconnected) {
        if (intent.getBooleanExtra(ConnectivityManager.EXTRA_NO_CONNECTIVITY, false)) onDisconnected.run();
    }
}

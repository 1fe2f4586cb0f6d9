// Stand-in for the maker's analytics SDK (not served): the current network type, read from the platform.
package com.alibaba.analytics.core.network;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class NetworkUtil {
    public static String getNetworkType() {
        try {
            Context c = (Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null);
            ConnectivityManager cm = (ConnectivityManager) c.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo ni = cm == null ? null : cm.getActiveNetworkInfo();
            if (ni == null || !ni.isConnected()) return "Unknown";
            if (ni.getType() == ConnectivityManager.TYPE_WIFI) return "Wi-Fi";
            return ni.getType() == ConnectivityManager.TYPE_MOBILE ? "2G/3G/4G" : ni.getTypeName();
        } catch (Exception e) {
            return "Unknown";
        }
    }
}

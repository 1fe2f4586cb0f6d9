/*
 * Stores and reads whether the app is on its first launch, in the "app_launch_info" store of KV.
 */
package com.talvario.utils;

import android.util.Log;

import com.talvario.base.KV;

public class LaunchUtil {

    public static boolean firstLaunch(){
        boolean firstLaunch = true;
        try {
            // Any exception while reading is logged and treated as a first launch.
            firstLaunch = KV.get("app_launch_info").getBool("first_launch", true);
        } catch (Exception e) {
            Log.v("LaunchUtil", "exception occurred in firstLaunch: " + e.getMessage());
        }
        return firstLaunch;
    }

    public static void updateFirstLaunch(boolean firstLaunch) {
        KV.get("app_launch_info").putBool("first_launch", firstLaunch);
    }
}

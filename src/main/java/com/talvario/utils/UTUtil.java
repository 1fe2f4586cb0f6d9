/*
 * Sends page and event hits to the default UTAnalytics tracker. Page hits set the page name and
 * spm properties and then mark appear or disappear; custom hits are built with
 * UTOriginalCustomHitBuilder and clicks with UTControlHitBuilder. Every method catches and logs
 * any Throwable, so no tracking error reaches the caller.
 */
package com.talvario.utils;

import android.util.Log;

import com.ut.mini.UTAnalytics;
import com.ut.mini.UTHitBuilders;
import com.ut.mini.internal.UTOriginalCustomHitBuilder;

import java.util.HashMap;
import java.util.Map;

/**
 * UT相关
 */
public class UTUtil {

    public static void pageEventTrack(Object controller, String pageName, boolean isPageAppear, String spmUrl) {
        try {
            if (isPageAppear) {
                // Name and "spm-cnt" property are set before pageAppearDonotSkip so that call
                // records them.
                UTAnalytics.getInstance().getDefaultTracker().updatePageName(controller, pageName);
                Map<String, String> arg = new HashMap();
                arg.put("spm-cnt", spmUrl);
                UTAnalytics.getInstance().getDefaultTracker().updatePageProperties(controller, arg);
                UTAnalytics.getInstance().getDefaultTracker().pageAppearDonotSkip(controller);
                return;
            }

            Map<String, String> arg = new HashMap();
            // The disappear path passes spmUrl as "spm-url" through updateNextPageProperties,
            // before pageDisAppear is called.
            arg.put("spm-url", spmUrl);
            UTAnalytics.getInstance().getDefaultTracker().updateNextPageProperties(arg);
            UTAnalytics.getInstance().getDefaultTracker().pageDisAppear(controller);
        } catch (Throwable e) {
            Log.e("UTUtil", "exception occurred in pageTrackEvent: " + e.getMessage());
        }
    }

    public static void trackOrigin(String pageName, String eventName, int eventId, Map<String, String> transKV) {
        try {
            // Event argument joins page and event names with an underscore: "Home" and "banner"
            // give "Home_banner".
            String eventArg = pageName + "_" + eventName;
            UTOriginalCustomHitBuilder builder = new UTOriginalCustomHitBuilder(pageName, eventId, eventArg, null, null, transKV);
            Map<String, String> map = builder.build();
            UTAnalytics.getInstance().getDefaultTracker().send(map);

        } catch (Throwable throwable) {
            Log.e("UTUtils", "UTUtils.showEventTrack + error happened in customEventTrack" );
        }
    }

    public static void showEventTrack(String pageName, String eventName, Map<String, String> transKV) {
        try {
            String eventArg = pageName + "_" + eventName;
            // Same hit as trackOrigin with the event id fixed at 2201.
            UTOriginalCustomHitBuilder builder = new UTOriginalCustomHitBuilder(pageName, 2201,
                    eventArg, null, null, transKV);
            Map<String, String> map = builder.build();
            UTAnalytics.getInstance().getDefaultTracker().send(map);

        } catch (Throwable throwable) {
            Log.e("UTUtils", "UTUtils.showEventTrack + error happened in customEventTrack");
        }
    }

    public static void clickEventTrack(String pageName, String eventName, Map<String, String> transKV){
        try {
            // Click hits go through the control hit builder, with transKV as its properties.
            UTHitBuilders.UTHitBuilder builder = new UTHitBuilders.UTControlHitBuilder(pageName, eventName);
            builder.setProperties(transKV);
            UTAnalytics.getInstance().getDefaultTracker().send(builder.build());
        } catch (Throwable throwable){
            Log.e("UTUtil", "exception occurred in clickEventTrack: " + throwable.getMessage());

        }

    }
}

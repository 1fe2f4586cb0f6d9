/*
 * Routes tracking calls both to Firebase Analytics and to a second tracker through PageTrackHelper
 * or UTUtil. When isDebugMode is true, it also shows a long toast with the event details. The
 * Firebase event name is built as pageName + "_" + eventName, and the parameters are copied into a
 * Bundle as strings. The singleton's constructor initializes the shared FirebaseAnalytics from
 * AppGlobals.getApplication(), so the application must be available before the first getInstance
 * call.
 */
package com.allemex.businessimpl.track.firebase;

import android.os.Bundle;

import androidx.activity.ComponentActivity;
import androidx.fragment.app.Fragment;

import com.allemex.businessimpl.widget.HSToast;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.talvario.appinfo.AppGlobals;
import com.talvario.utils.PageTrackHelper;
import com.talvario.utils.UTUtil;

import java.util.HashMap;
import java.util.Map;

public class AnalyticsUtils {
    /**
     * Static and set only once, in the constructor, if it is still null. Every track method logs
     * through it.
     */
    public static FirebaseAnalytics mFirebaseAnalytics;
    public boolean isDebugMode = false;

    private AnalyticsUtils() {
        if (mFirebaseAnalytics == null) {
            mFirebaseAnalytics = FirebaseAnalytics.getInstance(AppGlobals.getApplication());
        }
        // An empty map installs an empty default-parameter Bundle.
        Map<String, String> params = new HashMap();
        setDefaultParams(params);
        // Debug toasts appear only after a caller sets this field to true.
        isDebugMode = false;
    }

    public static class SingleInston {
        /**
         * Created when SingleInston is first loaded, which is the first getInstance call.
         */
        public static AnalyticsUtils instance = new AnalyticsUtils();
    }

    public static AnalyticsUtils getInstance() {
        return SingleInston.instance;
    }

    //设置公共参数，可以不调用
    public void setDefaultParams(Map<String, String> params) {
        Bundle defaultParams = new Bundle();
        for (Map.Entry<String, String> entry : params.entrySet()) {
            defaultParams.putString(entry.getKey(), entry.getValue());
        }
        mFirebaseAnalytics.setDefaultEventParameters(defaultParams);
    }

    /**
     * UT数据日志上传埋点
     *
     * @param pageName 页面名称
     * @param spm      草图 Super Position Model，超级位置模型
     */
    public void trackPageEvent(ComponentActivity activity, String pageName, String spm) {
        PageTrackHelper.track(activity, pageName, spm);
        // Page views are also logged to Firebase as "<pageName>_enter" with no parameters. For
        // example, "Home" becomes "Home_enter".
        trackFirebaseEvent(pageName, "enter", null);
        if (isDebugMode) {
            toastShow("trackPageEvent" + "\npageName:" + pageName + "\nspm:" + spm);
        }
    }

    /**
     * The Fragment variant logs the same two events but never shows a debug toast.
     */
    public void trackPageEvent(Fragment fragment, String pageName, String spm) {
        PageTrackHelper.track(fragment, pageName, spm);
        trackFirebaseEvent(pageName, "enter", null);
    }

    /**
     * 自定义事件上传埋点
     *
     * @param pageName 页面名称
     * @param eventId  事件ID ，事件埋点的名称
     */
    public void trackEvent(String pageName, String eventName, int eventId, Map<String, String> params) {
        trackFirebaseEvent(pageName, eventName, params);
        // eventId goes only to UTUtil. Firebase receives just pageName_eventName and the params.
        UTUtil.trackOrigin(pageName, eventName, eventId, params);
        if (isDebugMode) {
            String text = "trackEvent" + "\npageName:" + pageName + "\neventId:" + eventId;
            if (params != null) {
                text += ("\nparams:" + params);
            }
            toastShow(text);
        }
    }

    /**
     * 点击事件上传埋点
     *
     * @param pageName  页面名称
     * @param eventName 事件名称
     * @param params    参数
     */
    public void trackClickEvent(String pageName, String eventName, Map<String, String> params) {
        trackFirebaseEvent(pageName, eventName, params);
        // Click events go to Firebase and to UTUtil's click tracker.
        UTUtil.clickEventTrack(pageName, eventName, params);
        if (isDebugMode) {
            String text = "trackEvent" + "\npageName:" + pageName + "\neventName:" + eventName;
            if (params != null) {
                text += ("\nparams:" + params);
            }
            toastShow(text);
        }
    }

    /**
     * 曝光事件上传埋点
     *
     * @param pageName  页面名称
     * @param eventName 事件名称
     * @param params    参数
     */
    public void trackExposureEvent(String pageName, String eventName, Map<String, String> params) {
        trackFirebaseEvent(pageName, eventName, params);
        // Exposure events go to Firebase and to UTUtil's show tracker.
        UTUtil.showEventTrack(pageName, eventName, params);
        if (isDebugMode) {
            String text = "trackEvent" + "\npageName:" + pageName + "\neventName:" + eventName;
            if (params != null) {
                text += ("\nparams:" + params);
            }
            toastShow(text);
        }
    }

    /**
     * firebase事件上传，事件名称由页面名称和事件名称组成。
     *
     * @param activityName 页面名称
     * @param eventName    事件名称
     * @param params       参数
     */
    public void trackFirebaseEvent(String activityName, String eventName, Map<String, String> params) {
        Bundle bundle = new Bundle();
        // Null params produce an event with an empty Bundle.
        if (params!=null){
            for (Map.Entry<String, String> entry : params.entrySet()) {
                bundle.putString(entry.getKey(), entry.getValue());
            }
        }
        // For example, "Detail" and "click_buy" are logged as "Detail_click_buy". The combined
        // name is subject to Firebase's event-name rules, so keep both parts short and made of
        // letters, digits and underscores.
        mFirebaseAnalytics.logEvent(activityName + "_" + eventName, bundle);
    }

    public final void toastShow(String text) {
        // Reached from the track methods only when isDebugMode is true.
        HSToast.showLong(text);
    }

}

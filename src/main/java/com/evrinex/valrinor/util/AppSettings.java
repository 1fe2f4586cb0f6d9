/*
 * Holds the old app's session and configuration values as static fields, with a lazily created
 * singleton for the loading methods. loadSettings keeps the application context and preferences,
 * restores the saved session and then loads the plist. getPlist parses the plist saved in
 * preferences once per process and mirrors it into config and appConfig. A failed parse leaves the
 * plist null, so the next call tries the saved copy again.
 */
package com.evrinex.valrinor.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.talvario.appinfo.AppGlobals;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Locale;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

/** Session settings of the old app; sessionId is "-1" while nobody is signed in. */
public class AppSettings {
    public static String sessionId = "-1";
    public static String session = "-1";
    public static String password, userStatus;
    public static String locale = Locale.getDefault().toString();
    public static String location = "";
    public static String language = Locale.getDefault().getLanguage();
    public static String ssoHost = "http://127.0.0.1";
    public static String requestMode = "GET";
    public static String gcmRegistrationId;
    public static String googleAnalyticsId;
    public static Executor taskExecutor = Executors.newFixedThreadPool(2);
    /**
     * Created on the first getInstance call and kept for the process.
     */
    public static AppSettings instance;
    /** The loaded plist; null until a plist was received or saved earlier. */
    public static JsonObject plist;
    public static JsonObject config;
    public static JsonObject appConfig;
    public static SharedPreferences settings;
    public static Context currentContext;
    public static Context appContext;
    public static long galleryRefreshDelay = 5000;
    public static int imageSize = 1024;
    public static int helpShowUsersLike, showLikeUsOnFacebook;
    public static ArrayList<String> homeImageUrls = new ArrayList<>();
    public static ArrayList<String> roomTypes = new ArrayList<>();
    public static HashMap<String, String> helpStates = new HashMap<>();

    public boolean gcmRegChanged, askBeforeCrashUpload;
    public Object catalog;
    public int galleryMode, sessionMode;
    public ArrayList<String> jpctDuplicateFixes = new ArrayList<>();
    public String redesignJsonVersion;
    public GCMInfoBean pendingGcmInfo;
    public String appVersion = "";

    public static AppSettings getInstance() {
        if (instance == null) instance = new AppSettings();
        return instance;
    }

    public static Context getCurrentContext() {
        // Falls back to the application when no current context has been set.
        return currentContext != null ? currentContext : AppGlobals.getApplication();
    }

    /** Reads the saved settings: session and the plist saved by AppUtils.savePlist. */
    public void loadSettings(Context c) {
        // The application context is stored rather than c, so a passed activity is not held by
        // this static field.
        appContext = c.getApplicationContext();
        settings = AppUtils.getPreferences(c);
        // Keeps the current value, "-1" by default, when no session was saved.
        session = settings.getString("session", session);
        getPlist(c);
    }

    /** The plist, read from the saved copy when it was not loaded in this run. */
    public JsonObject getPlist(Context c) {
        if (plist == null) {
            // A null context reads the application's preferences instead; getPreferences
            // dereferences its context.
            String s = AppUtils.getPreferences(c == null ? AppGlobals.getApplication() : c).getString("plist", null);
            if (s != null) {
                try {
                    JsonObject o = JsonParser.parseString(s).getAsJsonObject();
                    // Accepts a reply wrapped as {"plist":{...}} as well as the bare object:
                    // {"plist":{"a":1}} yields {"a":1}.
                    plist = o.has("plist") ? o.getAsJsonObject("plist") : o;
                } catch (Exception ignored) {
                }
            }
        }
        // config and appConfig change only when a plist exists, so after a failed load they keep
        // their earlier values.
        if (plist != null) config = appConfig = plist;
        return plist;
    }

    public JsonObject getConfig(Context c) {
        return getPlist(c);
    }
}

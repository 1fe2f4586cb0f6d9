// Stand-in for the maker's AUS uploader SDK (not served): global context, app keys and dependency.
package com.uploader.export;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

public class UploaderGlobal {
    static volatile Context context;
    static volatile Object dependency;
    static final Map<Integer, String> appKeys = new HashMap<>();

    public static void setContext(Context c) { context = c != null ? c.getApplicationContext() : null; }
    public static synchronized void putElement(int env, String appKey) { appKeys.put(env, appKey); }
    public static void putDependency(Object d) { dependency = d; }
}

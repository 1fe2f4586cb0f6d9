// Stand-in for the maker's state-bus helper (not served): the running Application, read from the platform.
package com.taobao.android.statehub.utils;

import android.app.Application;

public class Globals {
    public static Application getApplication() {
        try {
            return (Application) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null);
        } catch (Exception e) {
            throw new IllegalStateException("no application", e);
        }
    }
}

/*
 * Mirrors the five Application lifecycle callbacks so that a delegate such as HSToolV1Application
 * can receive them.
 */
package com.valrinor.hstoolv1.interf;

import android.content.res.Configuration;

public interface HSToolV1ApplicationProxy {

    void onCreate();

    void onTerminate();

    void onConfigurationChanged(Configuration newConfig);

    void onLowMemory();

    void onTrimMemory(int level);
}

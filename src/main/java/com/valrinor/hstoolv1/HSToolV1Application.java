/*
 * Wraps the host Application and passes each HSToolV1ApplicationProxy lifecycle callback on to a
 * ValriNorApplication built around it. Every callback first checks AppGlobals.isMainProcess, then
 * calls ensureValriNorApplication, then forwards. This order means the delegate exists before its
 * first use, and whichever callback arrives first creates it.
 */
package com.valrinor.hstoolv1;

import android.app.Application;
import android.content.res.Configuration;

import com.evrinex.valrinor.ValriNorApplication;
import com.valrinor.hstoolv1.interf.HSToolV1ApplicationProxy;
import com.talvario.appinfo.AppGlobals;

/**
 * Forwards application lifecycle callbacks to a lazily created ValriNorApplication, only in the
 * main process.
 */
public class HSToolV1Application implements HSToolV1ApplicationProxy {

    public Application application;

    /**
     * Null until the first lifecycle callback in the main process. In any other process it is
     * never created, and the callbacks do nothing.
     */
    public ValriNorApplication valriNorApplication;

    public HSToolV1Application(Application application) {
        this.application = application;
    }

    @Override
    public void onCreate() {
        if (AppGlobals.isMainProcess()) {
            ensureValriNorApplication();
            valriNorApplication.onCreate();
        }
    }

    @Override
    public void onTerminate() {
        if (AppGlobals.isMainProcess()) {
            ensureValriNorApplication();
            valriNorApplication.onTerminate();
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        if (AppGlobals.isMainProcess()) {
            ensureValriNorApplication();
            valriNorApplication.onConfigurationChanged(newConfig);
        }
    }

    @Override
    public void onLowMemory() {
        if (AppGlobals.isMainProcess()) {
            ensureValriNorApplication();
            valriNorApplication.onLowMemory();
        }
    }

    @Override
    public void onTrimMemory(int level) {
        if (AppGlobals.isMainProcess()) {
            ensureValriNorApplication();
            valriNorApplication.onTrimMemory(level);
        }
    }

    /**
     * Creates the delegate only while the field is null, so repeated callbacks reuse one instance.
     */
    public final void ensureValriNorApplication() {
        if (valriNorApplication == null) {
            valriNorApplication = new ValriNorApplication(application);
        }
    }
}

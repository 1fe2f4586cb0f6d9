// Stand-in for the maker's crash reporter SDK (not served): writes uncaught crashes to <filesDir>/crash and hands them on; nothing is sent.
package com.alibaba.motu.crashreporter;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import com.alibaba.motu.crashreporter.ignores.UncaughtExceptionIgnore;

import java.io.File;
import java.io.FileWriter;
import java.io.PrintWriter;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class MotuCrashReporter {
    private static final MotuCrashReporter INSTANCE = new MotuCrashReporter();
    private final List<UncaughtExceptionIgnore> ignores = new CopyOnWriteArrayList<>();
    private volatile String nick, appKey, appVersion, page;
    private volatile File dir;
    private boolean enabled, lifeRegistered;

    public static MotuCrashReporter getInstance() { return INSTANCE; }

    public synchronized void enable(Context ctx, String appId, String appKey, String appVersion, String ttid, String nick, ReporterConfigure conf) {
        this.appKey = appKey; this.appVersion = appVersion; this.nick = nick;
        dir = new File(ctx.getFilesDir(), "crash");
        if (enabled) return;
        enabled = true;
        final Thread.UncaughtExceptionHandler previous = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler((t, e) -> {
            for (UncaughtExceptionIgnore i : ignores) {
                try { if (i.uncaughtExceptionIgnore(t, e)) { Log.w("CrashReporter", "ignored by " + i.getName(), e); return; } } catch (Throwable ignored) {}
            }
            write(t, e);
            if (previous != null) previous.uncaughtException(t, e);
        });
    }

    private void write(Thread t, Throwable e) {
        try {
            dir.mkdirs();
            try (PrintWriter w = new PrintWriter(new FileWriter(new File(dir, System.currentTimeMillis() + ".txt")))) {
                w.println("app=" + appKey + " version=" + appVersion + " nick=" + nick + " page=" + page + " thread=" + t.getName());
                e.printStackTrace(w);
            }
        } catch (Throwable ignored) {}
    }

    public void setUserNick(String nick) { this.nick = nick; }

    public void addIgnore(UncaughtExceptionIgnore ignore) { if (ignore != null) ignores.add(ignore); }

    public synchronized void registerLifeCallbacks(Application app) {
        if (lifeRegistered || app == null) return;
        lifeRegistered = true;
        app.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            public void onActivityCreated(Activity a, Bundle b) {}
            public void onActivityStarted(Activity a) {}
            public void onActivityResumed(Activity a) { page = a.getClass().getName(); }
            public void onActivityPaused(Activity a) {}
            public void onActivityStopped(Activity a) {}
            public void onActivitySaveInstanceState(Activity a, Bundle b) {}
            public void onActivityDestroyed(Activity a) {}
        });
    }
}

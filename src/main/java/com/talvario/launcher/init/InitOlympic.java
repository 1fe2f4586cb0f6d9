/*
 * Turns on a process-wide StrictMode VM policy that only logs its violations and never crashes;
 * each call replaces any VM policy set before it.
 */
package com.talvario.launcher.init;

import android.app.Application;
import android.os.StrictMode;

import java.io.Serializable;
import java.util.HashMap;

/**
 * 描述:线上质量检测 (leaked closables, activities, cursors), reported to the log.
 */
public class InitOlympic implements Serializable {
    public void init(Application application, HashMap<String, Object> params) {
        StrictMode.setVmPolicy(new StrictMode.VmPolicy.Builder()
                .detectLeakedClosableObjects().detectActivityLeaks().detectLeakedSqlLiteObjects()
                .penaltyLog().build());
    }
}

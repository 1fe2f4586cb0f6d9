/*
 * Keeps the Application handed to init and lazily works out whether this is the main process by
 * comparing the process name from AppUtil with the package name. init must run before either
 * getter is used.
 */
package com.talvario.appinfo;

import android.app.Application;
import android.text.TextUtils;

import com.talvario.base.utils.ActivityHelper;
import com.talvario.utils.AppUtil;

/**
 * @Description App环境参数
 */

public class AppGlobals {

    public static Application sApplication;

    public static Boolean isMainProcess;

    public static void init(Application application) {
        sApplication = application;

        ActivityHelper.init(application);
    }

    public static Application getApplication() {
        return sApplication;
    }

    /**
     * A true or false answer is cached. An empty process name returns false without caching, so
     * the next call looks it up again.
     */
    public static boolean isMainProcess() {
        if (isMainProcess != null) {
            return isMainProcess;
        }
        String processName = AppUtil.getProcessName(sApplication);
        String pkgName = sApplication.getPackageName();
        if (!TextUtils.isEmpty(processName)) {
            isMainProcess = TextUtils.equals(processName, pkgName);
            return isMainProcess;
        } else {
            return false;
        }
    }

}

package com.talvario.launcher.init;

import android.app.Application;

import com.talvario.appinfo.AppPackageInfo;
import com.ut.mini.UTAnalytics;

import java.io.Serializable;

/**
 * 描述:埋点SDK init: the app's version and channel go with every hit.
 */
public class InitUT implements Serializable {
    public void init(Application application) {
        UTAnalytics.getInstance().getDefaultTracker().setGlobalProperty("appVersion", AppPackageInfo.getAppVersion());
        UTAnalytics.getInstance().getDefaultTracker().setGlobalProperty("ttid", AppPackageInfo.getTtid());
    }
}

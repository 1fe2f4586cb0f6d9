/*
 * Builds the shared startup parameter map that the init classes read: the crash reporter, APM and
 * network setup pull keys such as appVersion, ttid, onlineAppKey, userId and envIndex out of it.
 * The map is static and filled in place, so every caller gets the same instance, and anything one
 * caller puts into it is seen by the others.
 */
package com.talvario.launcher;

import com.valrinor.hsprofileapi.IHSProfileApi;
import com.talvario.android.common.ApiCenter;
import com.talvario.appinfo.AppConfig;
import com.talvario.appinfo.AppEnvironment;
import com.talvario.appinfo.AppGlobals;
import com.talvario.appinfo.AppPackageInfo;
import com.talvario.utils.AppUtil;
import com.ta.utdid2.device.UTDevice;

import java.util.HashMap;

public class LauncherParam {

    /**
     * Shared across all calls; 25 is only the initial capacity, and a later fill overwrites
     * existing keys rather than adding duplicates.
     */
    public static final HashMap<String, Object> PARAMS_BASIC = new HashMap<>(25);

    public static HashMap<String, Object> getParams(String key) {
        // Only the InitBasicParam key fills the map; any other key, or null, returns the map
        // unchanged, which is empty if it was never filled. Calling again re-reads every value, so
        // the map reflects the state at the most recent fill.
        if ("InitBasicParam".equals(key)) {
            PARAMS_BASIC.put("isDebuggable", AppConfig.inDevelop());
            PARAMS_BASIC.put("process", AppUtil.getProcessName(AppGlobals.getApplication().getApplicationContext()));
            PARAMS_BASIC.put("packageName", AppPackageInfo.getPackageName());
            PARAMS_BASIC.put("ttid", AppPackageInfo.getTtid());
            PARAMS_BASIC.put("isNextLaunch", true);
            PARAMS_BASIC.put("appVersion", AppPackageInfo.getAppVersion());
            PARAMS_BASIC.put("deviceId", UTDevice.getUtdid(AppGlobals.getApplication()));
            PARAMS_BASIC.put("envIndex", AppEnvironment.getCurrentEnvIndex());
            PARAMS_BASIC.put("onlineAppKey", "YOUR_APP_KEY");
            PARAMS_BASIC.put("preAppKey", "YOUR_APP_KEY");
            PARAMS_BASIC.put("constantAppkey",AppPackageInfo.getAppkey());
            // The daily key depends on the develop flag, so a release build carries a different
            // daily key from a develop build.
            if (AppConfig.inDevelop()) {
                PARAMS_BASIC.put("dailyAppkey", "YOUR_DAILY_APP_KEY");
            } else {
                PARAMS_BASIC.put("dailyAppkey", "");
            }
            PARAMS_BASIC.put("isUserTracklogEnable", AppConfig.isPrintLog());
            PARAMS_BASIC.put("isMiniPackage", false);
            // InitCrashReporter later casts this entry to String and uses it as the user nick.
            PARAMS_BASIC.put("userId", ApiCenter.get(IHSProfileApi.class).getMyProfileUid());
        }
        return PARAMS_BASIC;
    }
}

/*
 * Static build identity. init picks the app key for the environment in AppEnvironment and stores
 * name and channel. Version, package name and ttid are derived lazily and cached, the first two
 * from AppGlobals' Application. AppGlobals.init must run before getAppVersion or getPackageName.
 * init should run before getTtid, because the ttid is built once from name and channel and never
 * rebuilt.
 */
package com.talvario.appinfo;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.text.TextUtils;

/**
 * @Description App打包信息
 */

public class AppPackageInfo {

    public static String sAppKey;
    public static String sAppName;
    public static String sChannel;
    public static String sTtid;
    public static String sAppVersion;
    public static String sPackageName;

    /**
     * 初始化
     *
     * @param appName   应用名称
     * @param onlineKey 应用线上的android端appkey
     * @param preKey    应用预发的android端appkey
     * @param testKey   应用测试的android端appkey
     * @param channel   渠道名称
     */
    public static void init(String appName, String onlineKey, String preKey, String testKey, String channel) {
        // The key is chosen only on the first call and is kept even after changeEnv, while name
        // and channel are overwritten on every call.
        if (sAppKey == null) {
            switch (AppEnvironment.getCurrentEnv()) {
                // Both test environments share the test key.
                case TEST:
                case TEST_2:
                    sAppKey = testKey;
                    break;
                case STAGE:
                    sAppKey = preKey;
                    break;
                case PRODUCT:
                default:
                    sAppKey = onlineKey;
                    break;
            }
        }
        sAppName = appName;
        sChannel = channel;
    }

    /**
     * 获取ttid
     *
     * @return 应用的ttid
     */
    public static String getTtid() {
        if (sTtid == null) {
            sTtid = String.format("%s@%s_android_%s", getAppName(), getChannel(), getAppVersion());
        }
        return sTtid;
    }

    /**
     * 获取应用名称
     *
     * @return 应用名称
     */
    public static String getAppName() {
        return sAppName;
    }

    /**
     * 获取渠道名称
     *
     * @return 渠道名称
     */
    public static String getChannel() {
        return sChannel;
    }

    /**
     * 获取当前环境对应的AppKey
     *
     * @return 应用的AppKey
     */
    public static String getAppkey() {
        return sAppKey;
    }

    /**
     * 获取应用版本号
     *
     * @return 应用版本号
     */
    public static String getAppVersion() {
        if (sAppVersion == null) {
            try {
                PackageManager manager = AppGlobals.getApplication().getPackageManager();
                PackageInfo info = manager.getPackageInfo(AppGlobals.getApplication().getPackageName(), 0);
                sAppVersion = info.versionName;
            } catch (Throwable e) {
                // On failure the placeholder is returned but not stored, so the next call asks the
                // package manager again.
                return "x.x.x";
            }
        }
        return sAppVersion;
    }

    /**
     * 获取应用包名
     *
     * @return 应用的包名
     */
    public static String getPackageName() {
        // Fetches again whenever the cached value is null or empty.
        if (TextUtils.isEmpty(sPackageName)) {
            sPackageName = AppGlobals.getApplication().getPackageName();
        }
        return sPackageName;
    }


}

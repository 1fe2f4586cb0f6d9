/*
 * Process-wide build flags, set through init. Debug tools and logging are both enabled in develop
 * or regression builds, and the defaults before init describe a publish build.
 */
package com.talvario.appinfo;

/**
 * @Description App构建配置
 */

public class AppConfig {

    public static boolean inDevelop = false;

    public static boolean inRegression = false;

    public static boolean inPublish = true;

    /**
     * Overwrites all three flags, and nothing here checks that exactly one of them is true.
     */
    public static void init(boolean inDeveloping, boolean inRegressing, boolean publishing) {
        inDevelop = inDeveloping;
        inRegression = inRegressing;
        inPublish = publishing;
    }

    public static boolean inDevelop() {
        return inDevelop;
    }

    public static boolean debugToolEnable() {
        return inDevelop || inRegression;
    }

    public static boolean isPrintLog() {
        return inDevelop || inRegression;
    }
}

package com.talvario.launcher.util;

import com.talvario.appinfo.AppConfig;

/**
 * Whether this run samples performance (APM and Olympic): develop builds do.
 */
public class APMSampleUtil {
    public static boolean condition() {
        return AppConfig.inDevelop();
    }
}

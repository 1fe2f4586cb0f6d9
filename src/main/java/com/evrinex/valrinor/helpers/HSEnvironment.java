/*
 * Picks the remote Android config JSON address by build environment: the production file when
 * AppEnvironment reports PRODUCT, otherwise the staging file.
 */
package com.evrinex.valrinor.helpers;

import com.talvario.appinfo.AppEnvironment;

public class HSEnvironment {

    public static String getProductPlistCloudFront() {
        if (AppEnvironment.getCurrentEnv() == AppEnvironment.Env.PRODUCT) {
            // 线上环境
            return "https://designs.example/app/config/android/production_config_v1.0.json";
        } else {
            return "https://designs.example/app/config/android/staging_config_v1.0.json";
        }

    }
}

/*
 * Holds the selected server environment and several transport downgrade switches, all read from
 * the "app_environment" key-value store when the class loads. changeEnv updates both memory and
 * the store, so the choice survives a restart.
 */
package com.talvario.appinfo;

import androidx.annotation.NonNull;

import com.talvario.base.KV;

/**
 * @Description App环境配置
 */

public class AppEnvironment {

    public enum Env {
        PRODUCT,
        STAGE,
        TEST,
        TEST_2;

        /**
         * Maps a stored ordinal back to a constant. 0 and any unknown value, such as 7 or -1, fall
         * back to PRODUCT. Values 1 to 3 match the declaration order of the other constants.
         */
        public static Env toEnv(int i) {
            switch (i) {
                case 1:
                    return STAGE;
                case 2:
                    return TEST;
                case 3:
                    return TEST_2;
                default:
                    return PRODUCT;
            }
        }
    }

    /**
     * Uses PRODUCT's ordinal 0 as the default when nothing is stored yet.
     */
    public static Env currentEnv = Env.toEnv(KV.get("app_environment").getInt("currentEnv", Env.PRODUCT.ordinal()));

    /**
     * The downgrade flags are read from the store only at class load, and no method in this class
     * writes them back.
     */
    public static boolean httpsValidationDowngrade = KV.get("app_environment").getBool("httpsValidationDowngrade", false);

    public static boolean spdyDowngrade = KV.get("app_environment").getBool("spdyDowngrade", false);

    public static boolean spdySslDowngrade = KV.get("app_environment").getBool("spdySslDowngrade", false);

    @NonNull
    public static Env getCurrentEnv() {
        return currentEnv;
    }

    public static int getCurrentEnvIndex() {
        return currentEnv.ordinal();
    }

    /**
     * Stores the ordinal, so reordering the constants would remap choices that were already saved.
     */
    public static void changeEnv(@NonNull Env env) {
        currentEnv = env;
        KV.get("app_environment").putInt("currentEnv", env.ordinal());
    }

    public static boolean isHttpsValidationDowngrade() {
        return httpsValidationDowngrade;
    }

    public static boolean isSpdySslDowngrade() {
        return spdySslDowngrade;
    }

}

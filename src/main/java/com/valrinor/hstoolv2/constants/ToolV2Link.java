/*
 * Builds the URIs that open the web tool, one builder per variant, each on top of an
 * environment-dependent base address. All three append only the non-empty ids, an optional
 * localTest flag when the debug tool is enabled, a fresh timestamp and a mode; getV3 uses mode 1,
 * getV4 mode 2, and getV5 mode 2 plus type=shoot. Parameters appear in the query string in the
 * order they are appended.
 */
package com.valrinor.hstoolv2.constants;

import android.net.Uri;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.talvario.appinfo.AppConfig;
import com.talvario.appinfo.AppEnvironment;
import com.talvario.base.KV;

public class ToolV2Link {

    /**
     * Same as getV4 with type=shoot added last; e.g. roomId "12", contestId null, designId "",
     * cacheId "c1" with the debug tool off gives
     * ?roomId=12&cacheId=c1&timestamp=<now>&mode=2&type=shoot.
     */
    public static Uri getV5(@Nullable String roomId, @Nullable String contestId, @Nullable String designId,
            @Nullable String cacheId) {
        Uri.Builder builder = Uri.parse(getSHBaseUrl()).buildUpon();
        // TextUtils.isEmpty is true for both null and "", so absent ids are left out of the query
        // rather than sent blank.
        if (!TextUtils.isEmpty(roomId)) {
            builder.appendQueryParameter("roomId", roomId);
        }
        if (!TextUtils.isEmpty(contestId)) {
            builder.appendQueryParameter("contestId", contestId);
        }
        if (!TextUtils.isEmpty(designId)) {
            builder.appendQueryParameter("designId", designId);
        }
        if (!TextUtils.isEmpty(cacheId)) {
            builder.appendQueryParameter("cacheId", cacheId);
        }
        if (AppConfig.debugToolEnable()) {
            // Reads the stored debug flag, defaulting to false, and sends it as the text "true" or
            // "false".
            builder.appendQueryParameter("localTest", "" + KV.defaultKV().getBool("debug_tool_local_test", false));
        }
        // The current time in milliseconds makes each built URI differ, even for identical
        // arguments.
        builder.appendQueryParameter("timestamp", "" + System.currentTimeMillis());
        builder.appendQueryParameter("mode", "2");
        builder.appendQueryParameter("type", "shoot");
        return builder.build();
    }

    public static Uri getV4(@Nullable String roomId, @Nullable String contestId, @Nullable String designId,
            @Nullable String cacheId) {
        Uri.Builder builder = Uri.parse(getSHBaseUrl()).buildUpon();
        if (!TextUtils.isEmpty(roomId)) {
            builder.appendQueryParameter("roomId", roomId);
        }
        if (!TextUtils.isEmpty(contestId)) {
            builder.appendQueryParameter("contestId", contestId);
        }
        if (!TextUtils.isEmpty(designId)) {
            builder.appendQueryParameter("designId", designId);
        }
        if (!TextUtils.isEmpty(cacheId)) {
            builder.appendQueryParameter("cacheId", cacheId);
        }
        if (AppConfig.debugToolEnable()) {
            builder.appendQueryParameter("localTest", "" + KV.defaultKV().getBool("debug_tool_local_test", false));
        }
        builder.appendQueryParameter("timestamp", "" + System.currentTimeMillis());
        builder.appendQueryParameter("mode", "2");
        return builder.build();
    }

    public static Uri getV3(@Nullable String roomId, @Nullable String contestId, @Nullable String designId,
            @Nullable String cacheId) {
        Uri.Builder builder = Uri.parse(getSHBaseUrl()).buildUpon();
        if (!TextUtils.isEmpty(roomId)) {
            builder.appendQueryParameter("roomId", roomId);
        }
        if (!TextUtils.isEmpty(contestId)) {
            builder.appendQueryParameter("contestId", contestId);
        }
        if (!TextUtils.isEmpty(designId)) {
            builder.appendQueryParameter("designId", designId);
        }
        if (!TextUtils.isEmpty(cacheId)) {
            builder.appendQueryParameter("cacheId", cacheId);
        }
        // Unlike getV4 and getV5, mode is appended before localTest and timestamp here, so it
        // comes earlier in the query string.
        builder.appendQueryParameter("mode", "1");
        if (AppConfig.debugToolEnable()) {
            builder.appendQueryParameter("localTest", "" + KV.defaultKV().getBool("debug_tool_local_test", false));
        }
        builder.appendQueryParameter("timestamp", "" + System.currentTimeMillis());
        return builder.build();
    }

    public static String getSHBaseUrl() {
        // Only the production environment gets the first address; every other environment gets the
        // pre address.
        return AppEnvironment.getCurrentEnv() == AppEnvironment.Env.PRODUCT
                ? "https://tool.example/app/light-tool/index.html"
                : "https://pre.tool.example/app/light-tool/index.html";
    }
}

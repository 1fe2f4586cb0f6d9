/*
 * Chooses the download URLs for four UC core .so builds, debug and release for 32- and 64-bit, and
 * passes them to UCSoSettings. init reads a JSON string from the KV store and takes any URLs it
 * holds. It then replaces each URL still empty with a built-in fallback, so UCSoSettings always
 * receives four non-empty values.
 */
package com.talvario.launcher.init;

import android.app.Application;
import android.text.TextUtils;
import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.talvario.base.KV;
import com.taobao.uc.UCSoSettings;

import java.util.HashMap;

public class InitUcSoDownload {

    public static final String TAG = InitUcSoDownload.class.getSimpleName();
    // 云端配置uc地址
    public String release_32_url = "";
    public String release_64_url = "";
    public String debug_32_url = "";
    public String debug_64_url = "";


    public void init(Application application, HashMap<String, Object> metaConfig) {
        //get so download config
        String ucSoload = KV.get("valrinor_ucsoload_config").getString("ucSoload", "");
        try {
            if (!TextUtils.isEmpty(ucSoload)) {
                JSONObject ucCloudConfig = JSON.parseObject(ucSoload);
                if (ucCloudConfig != null) {
                    // A key missing from the JSON gives null, which the TextUtils.isEmpty checks
                    // below treat the same as an empty string.
                    release_64_url = ucCloudConfig.getString("uc_release_64");
                    release_32_url = ucCloudConfig.getString("uc_release_32");
                    debug_64_url = ucCloudConfig.getString("uc_debug_64");
                    debug_32_url = ucCloudConfig.getString("uc_debug_32");
                }
            }
        } catch (Exception e) {
            // 解析出错则使用下方兜底地址
            Log.d(TAG, "parse Exception");
        }

        // 使用兜底地址，防止线上配置出错
        if (TextUtils.isEmpty(release_32_url)) {
            // Each fallback is applied on its own, so a config holding only uc_release_64 still
            // gets built-in URLs for the other three.
            release_32_url = "https://downloads.example/ucso/release/armeabi-v7a/951353b243b2b8f708a528f483ce09b7.so";
        }
        if (TextUtils.isEmpty(release_64_url)) {
            release_64_url = "https://downloads.example/ucso/release/arm64-v8a/971d95d59044a3eba17daaabb40ba239.so";
        }
        if (TextUtils.isEmpty(debug_32_url)) {
            debug_32_url = "https://downloads.example/ucso/debug/armeabi-v7a/10765b3444f34aea350d6efd72b7a88d.so";
        }
        if (TextUtils.isEmpty(debug_64_url)) {
            debug_64_url = "https://downloads.example/ucso/debug/arm64-v8a/ad126c803c98843a7c8f0d990804296a.so";
        }

        // All four URLs are set in a single chain, after the fallbacks have been applied.
        UCSoSettings.getInstance()
                .setUCCoreDebug32(debug_32_url)
                .setUCCoreDebug64(debug_64_url)
                .setUCCoreRelease32(release_32_url)
                .setUCCoreRelease64(release_64_url);
    }
}

/*
 * Opens pages by URI through Nav, with paired key-value arguments added as query parameters. It
 * packs an Intent's extras and data URI into one Bundle and reads values back from it, trying
 * extras before the data's query string. It also converts a Map to a Bundle and a Bundle to a
 * fastjson JSONObject.
 */
package com.talvario.utils;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.alibaba.fastjson.JSONObject;
import com.talvario.appinfo.AppConfig;
import com.talvario.commonview.CommonWidgetManager;
import com.taobao.android.nav.Nav;

import java.io.Serializable;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

public class NavUtils {

    /**
     * Nav 类的弱化版
     *
     * @param params  key value key value...
     */
    public static void nav(@NonNull Context context, String uri, String... params) {
        /**
         * 空检验
         */
        if (TextUtils.isEmpty(uri)) {
            // In develop builds the missing URI is logged and shown as a toast; in every build the
            // call returns without navigating.
            if (AppConfig.inDevelop()) {
                Log.w("NavUtils", "<nav> uri为空！！");
                CommonWidgetManager.defaultToastKit().showLong("NavUtils.nav : uri为空");
            }
            return;
        }
        // Called with no varargs, params is an empty array rather than null, so it takes this
        // branch and navigates with no added parameters.
        if (params != null) {
            // An odd count means a key without a value, so nothing is opened at all.
            if (params.length % 2 != 0) {
                if (AppConfig.inDevelop()) {
                    Log.e("NavUtils", "<nav> 请传入成对的参数！！");
                    CommonWidgetManager.defaultToastKit().showLong("NavUtils.nav : 请传入成对的参数");
                }
                return;
            }

            Uri.Builder builder = Uri.parse(uri).buildUpon();
            for (int i = 0; i < params.length; i += 2) {
                builder.appendQueryParameter(params[i], params[i + 1]);
            }
            Nav.from(context).toUri(builder.build());
        } else {
            Nav.from(context).toUri(uri);
        }
    }

    // extras data字段合并，一起传递
    private static final String KEY_INTENT_DATA_IN_BUNDLE = "KEY_INTENT_DATA_IN_BUNDLE";

    //将需要传递的Extra、data字段合并
    @NonNull
    public static Bundle mergeExtrasAndData(Intent intent) {
        // Always returns a new Bundle, empty when intent is null or has neither extras nor data.
        Bundle bundle = new Bundle();
        if (intent != null) {
            if (intent.getExtras() != null) {
                bundle.putAll(intent.getExtras());
            }
            if (intent.getData() != null) {
                // The data URI is stored as a string under the private key so
                // getIntentDataInBundle can parse it back.
                bundle.putString(KEY_INTENT_DATA_IN_BUNDLE, intent.getData().toString());
            }
        }
        return bundle;
    }

    @Nullable
    public static Uri getIntentDataInBundle(@Nullable Bundle bundle) {
        if (bundle != null) {
            String dataInBundleString = bundle.getString(KEY_INTENT_DATA_IN_BUNDLE);
            // Missing or empty string gives null rather than an empty Uri.
            if (!TextUtils.isEmpty(dataInBundleString)) {
                return Uri.parse(dataInBundleString);
            }
        }
        return null;
    }

    @Nullable
    public static String getKeyValueCompatData(@Nullable Bundle bundle, @NonNull String key) {
        return getKeyValueCompatData(bundle, key, null);
    }

    @Nullable
    public static String getKeyValueCompatData(@Nullable Bundle bundle, @NonNull String key, @Nullable String defaultValue) {
        if (bundle != null) {
            //优先尝试从 extras 中获取
            Object object = bundle.get(key);
            if (object != null) {
                return object.toString();
            }

            //如果获取不到，从 data 中尝试
            Uri dataInBundle = getIntentDataInBundle(bundle);
            if (dataInBundle != null) {
                String value = dataInBundle.getQueryParameter(key);
                if (!TextUtils.isEmpty(value)) {
                    return value;
                }
            }
        }
        return defaultValue;
    }

    public static Bundle mapToBundle(Map<String, Object> originMap){
        // Null or empty input returns null, not an empty Bundle.
        if (originMap == null || originMap.isEmpty()){
            return null;
        }

        Bundle valueBundle = new Bundle();
        Iterator<Map.Entry<String, Object>> iterator = originMap.entrySet().iterator();
        while (iterator.hasNext()){
            Map.Entry<String, Object> entry = iterator.next();
            String key = entry.getKey();
            Object object = entry.getValue();

            if (object == null){
                valueBundle.putSerializable(key,null);
                continue;
            }
            // int[] and Short get typed puts; other Serializable values, including String and
            // Integer, go through putSerializable.
            if(object instanceof int[]){
                valueBundle.putIntArray(key, (int[]) object);
            }else if(object instanceof Short){
                valueBundle.putShort(key, (short) object);
            } else if(object instanceof Serializable){
                valueBundle.putSerializable(key, (Serializable) object);
            } else {
                // Values that are not Serializable are logged and left out of the Bundle.
                Log.w("ValriNor", "ConvertUtils -> unSupport Serializable for key" + key);
            }
        }
        return valueBundle;
    }

    public static JSONObject bundle2Json(Bundle bundle){
        // A missing or empty bundle gives null rather than an empty object.
        if(bundle == null || bundle.keySet() ==null || bundle.keySet().isEmpty()){
            return null;
        }
        Set<String> keys = bundle.keySet();
        JSONObject jsonObj = new JSONObject();
        for (String key : keys) {
            // Values are put as stored; nested Bundles and other types are handed to JSONObject
            // unconverted.
            jsonObj.put(key, bundle.get(key));
        }
        return jsonObj;
    }
}

/*
 * Builds the client-information JSON sent with requests. It holds platform, app version, time
 * zone, locale language and country, a timestamp, a request id and the login session id. Each call
 * builds a new object, so timestamp and requestId differ from call to call.
 */
package com.allemex.businessimpl.common;

import androidx.annotation.NonNull;

import com.alibaba.fastjson.JSONObject;
import com.talvario.android.common.ApiCenter;
import com.talvario.appinfo.AppPackageInfo;
import com.talvario.hsloginapi.IHSLoginApi;

import java.util.Locale;
import java.util.TimeZone;
import java.util.UUID;

/**
 * 生成clientInfo字段的内容
 */
public class HSClientInfo {
    public static String get() {
        JSONObject clientInfo = getJson();
        return clientInfo.toJSONString();
    }

    @NonNull
    public static JSONObject getJson() {
        JSONObject clientInfo = new JSONObject();
        clientInfo.put("platform", platform());
        clientInfo.put("version", version());
        clientInfo.put("timezone", timezone());
        clientInfo.put("language", language());
        clientInfo.put("country", country());
        // Seconds since the epoch, by integer division of the milliseconds.
        clientInfo.put("timestamp", System.currentTimeMillis() / 1000);
        clientInfo.put("requestId", String.valueOf(UUID.randomUUID()));
        // Session id taken from the login API at the moment of the call.
        clientInfo.put("sessionKey", ApiCenter.get(IHSLoginApi.class).getSid());
        return clientInfo;
    }

    public static String language() {
        return Locale.getDefault().getLanguage();
    }

    public static String country() {
        return Locale.getDefault().getCountry();
    }

    public static String timezone() {
        TimeZone tz = TimeZone.getDefault();
        // The format is the zone id, the short standard-time name, then the raw offset in
        // milliseconds without daylight saving. For example, an English locale gives
        // "Europe/Berlin CET offset 3600000".
        return tz.getID() + " " + tz.getDisplayName(false, TimeZone.SHORT) + " offset " + tz.getRawOffset();
    }

    public static String version() {
        return AppPackageInfo.getAppVersion();
    }

    public static String platform() {
        return "android";
    }

}

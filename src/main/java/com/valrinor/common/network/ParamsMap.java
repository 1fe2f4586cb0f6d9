/*
 * Builds request parameters as a string-to-string Hashtable whose add methods each return the same
 * map, so calls chain before encode turns the map into JSON through DesignJsonUtil. Because it is
 * a Hashtable, a null key or value makes put throw NullPointerException, and a repeated key
 * replaces the earlier value.
 */
package com.valrinor.common.network;

import com.evrinex.valrinor.util.AppSettings;
import com.evrinex.valrinor.util.CatalogManager;
import com.valrinor.common.helper.AppModeHelper;
import com.valrinor.common.helper.CollectionUtils;
import com.valrinor.common.utils.DesignJsonUtil;

import java.util.Hashtable;

public class ParamsMap extends Hashtable<String, String> {

    public ParamsMap addSecretParams() {
        // Elements 0 and 1 of the returned token are read, so the array needs at least two entries
        // or this throws ArrayIndexOutOfBoundsException.
        String[] token = CatalogManager.getToken("secret");
        put("t", token[0]);
        put("ts", token[1]);
        return this;
    }

    public ParamsMap addVersion() {
        put("v", String.valueOf(1.3));
        return this;
    }

    public ParamsMap addSession() {
        if (!CollectionUtils.isEqual(AppSettings.sessionId, "-1")) {
            put("s", AppSettings.sessionId);
        }
        return this;
    }

    public ParamsMap addParam(String key, String value) {
        put(key, value);
        return this;
    }

    public ParamsMap addDeviceNumber() {
        put("deviceNumber", AppModeHelper.getDeviceNumber());
        return this;
    }

    public String encode() {
        return DesignJsonUtil.toJson(this);
    }

}

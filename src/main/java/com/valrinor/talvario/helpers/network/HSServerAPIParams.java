/*
 * Collects request parameters in a JSONObject through chainable add methods and renders them as a
 * query string with toGet.
 */
package com.valrinor.talvario.helpers.network;

import com.evrinex.valrinor.util.GlobalProperties;
import com.valrinor.talvario.helpers.simple.SimpleAPI;

import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

public class HSServerAPIParams {

    public JSONObject mObj = new JSONObject();

    public String toGet() {
        StringBuilder str = new StringBuilder();
        // Pairs are joined with '&' in the JSONObject's key order, and values use toString without
        // encoding; example: tenant=hsm and limit=30 give "tenant=hsm&limit=30" or the reverse
        // order.
        for (Iterator<String> iter = mObj.keys(); iter.hasNext(); ) {
            String key = iter.next();
            try {
                if (str.length() != 0) {
                    str.append("&");
                }
                str.append(key + "=" + mObj.get(key).toString());
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return str.toString();
    }

    public HSServerAPIParams addLanguage() {
        return add("l", GlobalProperties.getInstance().language);
    }

    public HSServerAPIParams addTenant() {
        return add("tenant", "hsm");
    }

    public HSServerAPIParams addLimit() {
        return add("limit", 30);
    }

    public HSServerAPIParams addDescOrder() {
        return add("order", "desc");
    }

    public HSServerAPIParams addOffset(int offset) {
        return add("offset", offset);
    }

    /**
     * Delegates storage to SimpleAPI.pubJsonValue and returns this so calls can chain.
     */
    public <T> HSServerAPIParams add(String name, T value) {
        SimpleAPI.pubJsonValue(mObj, name, value);
        return this;
    }
}

package com.valrinor.common.util;

import org.json.JSONArray;
import org.json.JSONObject;

/** Whether a server reply says success: mtop "ret" SUCCESS, or success/code fields of a REST reply. */
public class ResponseChecker {
    public static boolean isSuccess(String response, String url) {
        if (response == null) return false;
        try {
            JSONObject o = new JSONObject(response);
            JSONArray ret = o.optJSONArray("ret");
            if (ret != null) return ret.length() > 0 && ret.optString(0).startsWith("SUCCESS");
            if (o.has("success")) return o.optBoolean("success");
            return !o.has("code") || o.optInt("code") == 200 || o.optInt("code") == 0;
        } catch (Exception e) {
            return false;
        }
    }
}

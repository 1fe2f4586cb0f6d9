/*
 * Looks a key up in the app's config JSON, preferring the "general" object over the top level, and
 * turns the element found into text.
 */
package com.valrinor.talvario.helpers.config;

import android.content.Context;

import com.evrinex.valrinor.util.AppSettings;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

/** Values of the app's plist config ("general" section first, then the top level). */
public class ActivityHelper {
    public static String getConfigValue(Context c, String key) {
        JsonObject p = AppSettings.getInstance().getConfig(c);
        if (p == null) return null;
        JsonElement v = p.has("general") && p.get("general").isJsonObject() ? p.getAsJsonObject("general").get(key) : null;
        if (v == null) v = p.get(key);
        // Strings and numbers give their plain text, objects and arrays give their JSON text, and
        // a JSON null counts as absent.
        return v == null || v.isJsonNull() ? null : v.isJsonPrimitive() ? v.getAsString() : v.toString();
    }

    public static String getConfigString(Context c, String key) {
        String v = getConfigValue(c, key);
        // The same lookup, but "" is returned for a missing key or a missing config.
        return v == null ? "" : v;
    }
}

/*
 * Converts objects to and from JSON through one shared Gson instance. A null string reads as null.
 */
package com.valrinor.common.utils;

import com.google.gson.Gson;

/** JSON to and from objects through Gson. */
public class JsonTools {
    private static final Gson GSON = new Gson();

    public static String toJson(Object o) {
        return GSON.toJson(o);
    }

    public static <T> T toObj(String json, Class<T> type) {
        return json == null ? null : GSON.fromJson(json, type);
    }
}

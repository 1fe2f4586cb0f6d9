package com.valrinor.common.utils;

/** JSON text of request parameter maps. */
public class DesignJsonUtil {
    public static String toJson(Object o) {
        return JsonTools.toJson(o);
    }

    public static <T> T fromJson(String json, Class<T> type) {
        return JsonTools.toObj(json, type);
    }
}

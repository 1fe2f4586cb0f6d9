/*
 * Holds a message string, empty by default, and a mutable map of user arguments. fromMap builds an
 * instance by copying the entries of a possibly null map into that map.
 */
package com.alibaba.android.umbrella.link.export;

import androidx.annotation.Nullable;

import java.util.HashMap;
import java.util.Map;

public final class UMUserData {

    public String msg = "";
    public final Map<String, Object> userArgs;

    public UMUserData() {
        userArgs = new HashMap<>();
    }

    public static UMUserData fromMap(@Nullable Map<String, ?> values) {
        UMUserData data = new UMUserData();
        if (values != null && !values.isEmpty()) {
            data.userArgs.putAll(values);
        }
        return data;
    }

}

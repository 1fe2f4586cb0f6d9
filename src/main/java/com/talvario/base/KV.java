/*
 * A cache of named key-value stores. Each name maps to one SharedPreferenceKV, created on first
 * request and reused afterwards. Synchronization means concurrent first requests still create only
 * one instance.
 */
package com.talvario.base;

import java.util.HashMap;
import java.util.Map;

/**
 * @Description Key-Value形式的存储
 */

public class KV {

    public static final Map<String, IKV> S_KV_MAP = new HashMap<>();

    public synchronized static IKV defaultKV() {
        return get("default");
    }

    public synchronized static IKV get(String name) {
        if (S_KV_MAP.containsKey(name)) {
            return S_KV_MAP.get(name);
        } else {
            IKV kv = new SharedPreferenceKV(name);
            S_KV_MAP.put(name, kv);
            return kv;
        }
    }

}

/*
 * A lazily created, process-wide cache of asset counts and JSON keyed by user and type. Every
 * method is synchronized, so calls from several threads do not interleave.
 */
package com.valrinor.common.notice;

import java.util.HashMap;
import java.util.Map;

/** Keeps each user's latest loaded assets (count and JSON) by type, for the notices that compare against them. */
public class NoticeProvider {
    private static NoticeProvider instance;
    private final Map<String, Integer> counts = new HashMap<>();
    private final Map<String, String> assets = new HashMap<>();

    public static synchronized NoticeProvider getInstance() {
        if (instance == null) instance = new NoticeProvider();
        return instance;
    }

    public synchronized void onAssetsLoaded(String userId, int type, int count, String assetsJson) {
        // Both maps use the key userId + "_" + type. For example, user "u1" with type 2 is stored
        // under "u1_2", and a null userId gives "null_2".
        counts.put(userId + "_" + type, count);
        assets.put(userId + "_" + type, assetsJson);
    }

    public synchronized int getAssetsCount(String userId, int type) {
        Integer c = counts.get(userId + "_" + type);
        // Returns 0 when nothing has been stored for that user and type.
        return c == null ? 0 : c;
    }

    public synchronized String getAssets(String userId, int type) {
        // Returns null when nothing has been stored for that user and type.
        return assets.get(userId + "_" + type);
    }

    /**
     * Empties both maps but keeps the single instance alive.
     */
    public synchronized void release() {
        counts.clear();
        assets.clear();
    }
}

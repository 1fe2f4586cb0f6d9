/*
 * Limits the cache by both total bytes and entry count; accept passes only when each is at or
 * below its bound, so with maxSize 100 and maxCount 10, size 100 with count 11 fails.
 */
package com.taobao.taobaoavsdk.spancache.library.file;

public class TotalSizeCountLruDiskUsage extends LruDiskUsage {

    private final long maxSize;
    private final int maxCount;

    public TotalSizeCountLruDiskUsage(long maxSize, int maxCount) {
        if (maxSize <= 0) {
            throw new IllegalArgumentException("Max size must be positive number!");
        }
        if (maxCount <= 0) {
            throw new IllegalArgumentException("Max count must be positive number!");
        }

        this.maxSize = maxSize;
        this.maxCount = maxCount;
    }

    @Override
    public boolean accept(long currentSize, int count) {
        return currentSize <= maxSize && count <= maxCount;
    }

}

// Stand-in for the maker's AliVFS storage SDK (not served): entries of a disk cache.
package com.taobao.alivfssdk.fresco.cache.disk;

public interface DiskStorage {
    interface Entry {
        String getId();
        long getSize();
        long getTimestamp();
    }
}

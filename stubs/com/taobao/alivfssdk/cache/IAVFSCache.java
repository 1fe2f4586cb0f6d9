// Stand-in for the maker's AliVFS storage SDK (not served): a key-value store of serializable objects.
package com.taobao.alivfssdk.cache;

public interface IAVFSCache {
    Object objectForKey(String key);
    boolean setObjectForKey(String key, Object value);
    boolean removeObjectForKey(String key);
    boolean removeAllObject();
}

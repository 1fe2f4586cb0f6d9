/*
 * A key-based object cache contract with synchronous get, set and remove, plus asynchronous get
 * and set.
 */
package com.talvario.cache;

import com.talvario.interfaces.ICallBack;

public interface ICache {
    <T> T getCache(String key);
    <T> void setCache(String key, T obj);
    void removeCache(String key);
    <T> void getCacheAsync(String key, ICallBack<T> iCallBack);
    <T> void setCacheAsync(String key, T obj);

}

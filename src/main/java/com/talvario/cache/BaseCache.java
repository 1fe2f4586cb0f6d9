/*
 * Holds the shared key-to-object cache logic over an AVFS cache taken from the "designer" module.
 * Subclasses must assign mCache from mCacheModule in their constructor, because every operation
 * goes through it. A null key is ignored: get returns null, while set and remove do nothing. The
 * async variants run on an IO scheduler, and getCacheAsync hands its result back on the main
 * thread.
 */
package com.talvario.cache;

import com.talvario.interfaces.ICallBack;
import com.talvario.rxpack.RxSchedulers;
import com.talvario.utils.MainThreadUtils;
import com.taobao.alivfssdk.cache.AVFSCache;
import com.taobao.alivfssdk.cache.AVFSCacheManager;
import com.taobao.alivfssdk.cache.IAVFSCache;

public abstract class BaseCache implements ICache {

    public IAVFSCache mCache;
    public AVFSCache mCacheModule;

    public BaseCache() {
        // 创建AVFSCache实例，参数为模块名称
        mCacheModule = AVFSCacheManager.getInstance().cacheForModule("designer");
    }

    @Override
    public <T> T getCache(String key) {
        if (key == null) {
            return null;
        }

        Object obj = mCache.objectForKey(key);

        if(obj == null) {
            return null;
        }

        // This cast is unchecked, so a stored object of another type surfaces as a
        // ClassCastException where the caller assigns the result.
        return (T)obj;
    }

    @Override
    public <T> void setCache(String key, T obj) {
        if (key == null) {
            return;
        }

        mCache.setObjectForKey(key, obj);
    }

    @Override
    public void removeCache(String key) {
        if (key == null) {
            return;
        }

        mCache.removeObjectForKey(key);
    }

    @Override
    public <T> void getCacheAsync(String key, ICallBack<T> iCallBack) {
        RxSchedulers.runIO(() -> {
            T cache = getCache(key);
            MainThreadUtils.runOnMainThread(() -> iCallBack.onCallback(cache));
        });
    }

    @Override
    public <T> void setCacheAsync(String key, T obj) {
        // The write has no completion callback, so a getCache issued right after may not see the
        // value yet.
        RxSchedulers.runIO(new Runnable() {
            @Override
            public void run() {
                setCache(key, obj);
            }
        });
    }

}

// Stand-in for the maker's AliVFS adapter (not served): points the caches at the app's cache dir.
package com.taobao.alivfsadapter;

import android.app.Application;

import com.taobao.alivfssdk.cache.AVFSCacheManager;

import java.util.HashMap;

public class InitAVFS {
    public void init(Application application, HashMap<String, Object> params) { AVFSCacheManager.getInstance().init(application); }
}

// Stand-in for the maker's AliVFS storage SDK (not served): one cache per module under <cacheDir>/avfs.
package com.taobao.alivfssdk.cache;

import android.content.Context;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

public class AVFSCacheManager {
    private static final AVFSCacheManager INSTANCE = new AVFSCacheManager();
    private final Map<String, AVFSCache> modules = new HashMap<>();
    private Context context;

    public static AVFSCacheManager getInstance() { return INSTANCE; }

    public synchronized void init(Context ctx) { if (ctx != null) context = ctx.getApplicationContext(); }

    public synchronized AVFSCache cacheForModule(String module) {
        if (module == null) return null;
        if (context == null) {
            try { init((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null)); } catch (Exception ignored) {}
            if (context == null) return null;
        }
        AVFSCache c = modules.get(module);
        if (c == null) modules.put(module, c = new AVFSCache(new File(context.getCacheDir(), "avfs/" + module), module));
        return c;
    }

    public synchronized void removeCacheForModule(String module) { modules.remove(module); }
}

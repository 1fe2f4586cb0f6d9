// Stand-in for the maker's Phenix image SDK (not served): loads images plainly (memory cache, disk cache, http/file/content/res).
package com.taobao.phenix.intf;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.LruCache;

import com.taobao.phenix.cache.CacheKeyInspector;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class Phenix {
    private static final Phenix INSTANCE = new Phenix();
    static final ExecutorService EXECUTOR = Executors.newFixedThreadPool(3);
    final LruCache<String, Bitmap> memCache = new LruCache<String, Bitmap>((int) Math.min(Runtime.getRuntime().maxMemory() / 8, 64L << 20)) {
        @Override protected int sizeOf(String key, Bitmap value) { return value.getByteCount(); }
    };
    volatile Context context;
    volatile CacheKeyInspector keyInspector = new CacheKeyInspector();

    public static Phenix instance() { return INSTANCE; }

    public Phenix with(Context ctx) { if (ctx != null) context = ctx.getApplicationContext(); return this; }

    public Context applicationContext() { return context; }

    public void setCacheKeyInspector(CacheKeyInspector inspector) { keyInspector = inspector != null ? inspector : new CacheKeyInspector(); }

    public PhenixCreator load(String url) { return new PhenixCreator(this, url); }
}

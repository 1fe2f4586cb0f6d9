// Stand-in for the maker's security guard SDK (not served): local init and the device-info component.
package com.taobao.wireless.security.sdk;

import android.content.Context;

import com.taobao.wireless.security.sdk.datacollection.IDataCollectionComponent;

public class SecurityGuardManager {
    public interface IInitializer { int initialize(Context context); }

    private static volatile SecurityGuardManager instance;
    private static final IInitializer INITIALIZER = ctx -> { getInstance(ctx); return ctx == null ? 1 : 0; };
    private final IDataCollectionComponent dataCollection;

    private SecurityGuardManager(Context ctx) { dataCollection = new IDataCollectionComponent(ctx.getApplicationContext() != null ? ctx.getApplicationContext() : ctx); }

    public static IInitializer getInitializer() { return INITIALIZER; }

    public static synchronized SecurityGuardManager getInstance(Context ctx) {
        if (instance == null && ctx != null) instance = new SecurityGuardManager(ctx);
        return instance;
    }

    public IDataCollectionComponent getDataCollectionComp() { return dataCollection; }
}

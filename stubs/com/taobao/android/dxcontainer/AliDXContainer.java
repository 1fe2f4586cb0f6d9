// Stand-in for the maker's feed container (not served): keeps the global settings.
package com.taobao.android.dxcontainer;

import android.app.Application;

public class AliDXContainer {
    public static Application application;
    public static DXContainerGlobalInitConfig config;

    public static void init(Application app, DXContainerGlobalInitConfig.Builder builder, boolean debug) {
        application = app;
        config = builder.build();
    }
}

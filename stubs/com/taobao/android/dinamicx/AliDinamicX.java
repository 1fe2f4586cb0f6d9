// Stand-in for the maker's template renderer (not served): keeps the global configuration the cards are rendered with.
package com.taobao.android.dinamicx;

import android.app.Application;

public class AliDinamicX {
    public static Application application;
    public static DXGlobalInitConfig config = new DXGlobalInitConfig();

    public static void initV3(Application app, DXGlobalInitConfig.Builder builder, boolean debug) {
        application = app;
        config = builder.build();
    }
}

// Stand-in for the maker's video SDK (not served): keeps the application the player uses.
package com.taobao.taobaoavsdk.cache;

import android.app.Application;

public class ApplicationUtils {
    private static Application sApplication;

    public static synchronized void setApplicationOnce(Application application) {
        if (sApplication == null) sApplication = application;
    }

    public static Application getApplication() {
        return sApplication;
    }
}

// Stand-in for the maker's video SDK (not served): keeps the Application for the video cache.
package com.taobao.taobaoavsdk.cache;

import android.app.Application;

public class ApplicationUtils {
    private static Application sApplication;

    public static synchronized void setApplicationOnce(Application app) { if (sApplication == null) sApplication = app; }
    public static Application getApplication() { return sApplication; }
}

// Stand-in for the maker's UT analytics SDK (not served): activity callbacks plus app foreground/background.
package com.ut.mini.module.appstatus;

import android.app.Application;

public interface UTAppStatusCallbacks extends Application.ActivityLifecycleCallbacks {
    void onSwitchForeground();
    void onSwitchBackground();
}

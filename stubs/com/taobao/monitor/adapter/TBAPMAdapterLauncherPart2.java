// Stand-in for the maker's APM SDK (not served): second launch step; nothing more to start here.
package com.taobao.monitor.adapter;

import android.app.Application;

import java.util.HashMap;

public class TBAPMAdapterLauncherPart2 {
    public void init(Application application, HashMap<String, Object> params) {}
}

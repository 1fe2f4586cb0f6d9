// Stand-in for the maker's downloader SDK (not served): global settings.
package com.taobao.downloader;

import android.content.Context;

public class Configuration {
    public interface BizPriManager { int getPriBy(Object param); }

    public static Context sContext;
    public static BizPriManager bizPriManager;
}

// Stand-in for the maker's WindVane hybrid SDK (not served): entry points of the container.
package android.taobao.windvane;

import android.taobao.windvane.config.WVServerConfig;

public class WindVaneSDK {
    public static boolean isTrustedUrl(String url) { return WVServerConfig.isTrustedUrl(url); }
}

// Stand-in for the maker's WindVane hybrid SDK (not served): security reports, kept in the log only.
package android.taobao.windvane.monitor;

import android.util.Log;

public class AppMonitorUtil {
    public static void commitSecurityWarning(String url, String referrer) { Log.w("WVMonitor", "security warning: " + url + " from " + referrer); }
    public static void commitInSecurityHost(String host) { Log.w("WVMonitor", "insecure host: " + host); }
}

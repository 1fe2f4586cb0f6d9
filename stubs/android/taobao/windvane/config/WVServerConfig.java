// Stand-in for the maker's WindVane hybrid SDK (not served): which urls are trusted, third-party or blocked.
package android.taobao.windvane.config;

import android.net.Uri;

import java.util.regex.Pattern;

public class WVServerConfig {
    /** Hosts (and their subdomains) whose pages may use the JS bridge. */
    public static volatile Pattern trustedHosts = Pattern.compile("(.*\\.)?(designapp\\.example|valrinor\\.com|portal\\.example|app\\.example|sample-app\\.example|localhost|127\\.0\\.0\\.1|10\\.0\\.2\\.2)");
    public static volatile Pattern thirdPartyHosts, blackHosts;

    private static String host(String url) {
        try { Uri u = Uri.parse(url); return u.getHost() == null ? null : u.getHost().toLowerCase(); } catch (Exception e) { return null; }
    }

    private static boolean matches(Pattern p, String url) {
        if (p == null || url == null) return false;
        if (url.startsWith("file:///android_asset/")) return p == trustedHosts;
        String h = host(url);
        return h != null && p.matcher(h).matches();
    }

    public static boolean isTrustedUrl(String url) { return matches(trustedHosts, url); }
    public static boolean isThirdPartyUrl(String url) { return !isTrustedUrl(url) && matches(thirdPartyHosts, url); }
    public static boolean isBlackUrl(String url) { return matches(blackHosts, url); }
    public static boolean isSupportDownload(String url) { return isTrustedUrl(url); }
}

// Stand-in for the maker's WindVane hybrid SDK (not served): domain settings (no remote config here).
package android.taobao.windvane.config;

public class WVDomainConfig {
    private static final WVDomainConfig INSTANCE = new WVDomainConfig();
    private final String forbiddenDomainRedirectURL = "";

    public static WVDomainConfig getInstance() { return INSTANCE; }
    public String getForbiddenDomainRedirectURL() { return forbiddenDomainRedirectURL; }
}

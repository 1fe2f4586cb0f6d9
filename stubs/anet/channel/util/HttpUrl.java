// Stand-in for the maker's network SDK (not served): a parsed http(s) url.
package anet.channel.util;

import java.net.URI;

public class HttpUrl {
    private final String url;
    private final String scheme;
    private final String host;

    private HttpUrl(String url, String scheme, String host) {
        this.url = url;
        this.scheme = scheme;
        this.host = host;
    }

    public static HttpUrl parse(String url) {
        try {
            URI u = URI.create(url.trim());
            return u.getHost() == null ? null : new HttpUrl(url, u.getScheme(), u.getHost());
        } catch (Exception e) {
            return null;
        }
    }

    public String scheme() { return scheme; }
    public String host() { return host; }
    public String urlString() { return url; }
}

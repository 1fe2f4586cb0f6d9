// Stand-in for the maker's network SDK (not served): an HTTP request seen by interceptors.
package anet.channel.request;

import java.net.URI;

public class Request {
    private final String url;

    public Request(String url) {
        this.url = url;
    }

    public String getUrlString() { return url; }

    public String getHost() {
        try {
            return URI.create(url).getHost();
        } catch (Exception e) {
            return null;
        }
    }
}

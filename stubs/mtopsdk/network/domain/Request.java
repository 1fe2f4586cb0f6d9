// Stand-in for the maker's mtop SDK (not served): an HTTP request of the mtop network layer.
package mtopsdk.network.domain;

import java.util.Map;

public class Request {
    public final String url;
    public final String method;
    public final Map<String, String> headers;
    public final RequestBody body;

    public Request(String url, String method, Map<String, String> headers, RequestBody body) {
        this.url = url;
        this.method = method;
        this.headers = headers;
        this.body = body;
    }
}

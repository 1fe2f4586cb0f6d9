// Stand-in for the maker's network SDK (not served): a plain GET request.
package anetwork.channel.entity;

public class RequestImpl {
    private final String url;

    public RequestImpl(String url) {
        this.url = url;
    }

    public String getUrlString() { return url; }
}

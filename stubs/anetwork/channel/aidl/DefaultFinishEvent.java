// Stand-in for the maker's network SDK (not served): end of a request with its HTTP code.
package anetwork.channel.aidl;

public class DefaultFinishEvent {
    private final int httpCode;

    public DefaultFinishEvent(int httpCode) {
        this.httpCode = httpCode;
    }

    public int getHttpCode() { return httpCode; }
}

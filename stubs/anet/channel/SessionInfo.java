// Stand-in for the maker's network SDK (not served): how to keep a session to one host.
package anet.channel;

public class SessionInfo {
    public final String host;
    public final boolean isKeepAlive;
    public final boolean isAccs;

    private SessionInfo(String host, boolean isKeepAlive, boolean isAccs) {
        this.host = host;
        this.isKeepAlive = isKeepAlive;
        this.isAccs = isAccs;
    }

    public static SessionInfo create(String host, boolean isKeepAlive, boolean isAccs, Object auth, Object heartbeat, Object dataFrameCb) {
        return new SessionInfo(host, isKeepAlive, isAccs);
    }
}

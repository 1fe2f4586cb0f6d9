// Stand-in for the maker's network SDK (not served): registered hosts per config; no connection is opened here.
package anet.channel;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import anet.channel.util.HttpUrl;

public class SessionCenter {
    private static final Map<String, SessionCenter> CENTERS = new ConcurrentHashMap<>();
    public final Config config;
    public final Map<String, SessionInfo> sessionInfos = new ConcurrentHashMap<>();

    private SessionCenter(Config config) {
        this.config = config;
    }

    public static SessionCenter getInstance(Config config) {
        return CENTERS.computeIfAbsent(config.appkey + "$" + config.env, k -> new SessionCenter(config));
    }

    public void registerSessionInfo(SessionInfo info) {
        if (info != null && info.host != null) sessionInfos.put(info.host, info);
    }

    /** Would open a session to the url's host; there is no network here. */
    public void get(HttpUrl url, int type, long timeout) {
    }
}

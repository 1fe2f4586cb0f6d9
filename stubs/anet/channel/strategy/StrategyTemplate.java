// Stand-in for the maker's network SDK (not served): protocol per host.
package anet.channel.strategy;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class StrategyTemplate {
    private static final StrategyTemplate INSTANCE = new StrategyTemplate();
    public final Map<String, ConnProtocol> protocols = new ConcurrentHashMap<>();

    public static StrategyTemplate getInstance() {
        return INSTANCE;
    }

    public void registerConnProtocol(String host, ConnProtocol protocol) {
        if (host != null && protocol != null) protocols.put(host, protocol);
    }
}

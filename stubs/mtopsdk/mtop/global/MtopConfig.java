// Stand-in for the maker's mtop SDK (not served): settings of one mtop instance.
package mtopsdk.mtop.global;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import mtopsdk.mtop.common.MtopStatsListener;
import mtopsdk.mtop.domain.EnvModeEnum;
import mtopsdk.network.Call;

public class MtopConfig {
    public final String instanceId;
    public volatile EnvModeEnum envMode = EnvModeEnum.ONLINE;
    public volatile Call.Factory callFactory;
    public volatile String appKey;
    public volatile String appVersion;
    public volatile String ttid;
    public volatile Object cacheImpl;
    public int onlineAppKeyIndex;
    public int dailyAppkeyIndex;
    public final String[] mtopDomains = new String[3];
    public final List<MtopStatsListener> statsListeners = new CopyOnWriteArrayList<>();
    public final Map<String, String> mtopSdkProperties = new ConcurrentHashMap<>();

    public MtopConfig(String instanceId) {
        this.instanceId = instanceId;
    }

    public void registerMtopSdkProperty(String key, String value) {
        if (key != null && value != null) mtopSdkProperties.put(key, value);
    }
}

// Stand-in for the maker's mtop SDK (not served): per-instance settings made before Mtop.instance().
package mtopsdk.mtop.intf;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import mtopsdk.mtop.common.MtopStatsListener;
import mtopsdk.mtop.global.MtopConfig;

public class MtopSetting {
    private static final Map<String, MtopConfig> CONFIGS = new ConcurrentHashMap<>();
    private static volatile Object configListener;

    static MtopConfig config(String instanceId) {
        return CONFIGS.computeIfAbsent(instanceId == null ? Mtop.Id.INNER : instanceId, MtopConfig::new);
    }

    public static void setMtopConfigListener(Object listener) { configListener = listener; }
    public static void setCacheImpl(String instanceId, Object cache) { config(instanceId).cacheImpl = cache; }
    public static void setAppKey(String instanceId, String appKey) { config(instanceId).appKey = appKey; }
    public static void setAppVersion(String instanceId, String appVersion) { config(instanceId).appVersion = appVersion; }

    public static void setAppKeyIndex(String instanceId, int onlineIndex, int dailyIndex) {
        config(instanceId).onlineAppKeyIndex = onlineIndex;
        config(instanceId).dailyAppkeyIndex = dailyIndex;
    }

    public static void setMtopDomain(String instanceId, String online, String pre, String daily) {
        String[] d = config(instanceId).mtopDomains;
        d[0] = online;
        d[1] = pre;
        d[2] = daily;
    }

    public static void addMtopStatisListener(String instanceId, MtopStatsListener listener) {
        if (listener != null) config(instanceId).statsListeners.add(listener);
    }
}

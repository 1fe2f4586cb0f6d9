// Stand-in for the maker's Orange config SDK (not served): no remote config; answers the caller's defaults or values set locally.
package com.taobao.orange;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class OrangeConfig {
    private static final OrangeConfig INSTANCE = new OrangeConfig();
    private final Map<String, Map<String, String>> configs = new HashMap<>();
    private final Map<String, List<OConfigListener>> listeners = new HashMap<>();

    public static OrangeConfig getInstance() { return INSTANCE; }

    public synchronized String getConfig(String namespace, String key, String defaultValue) {
        Map<String, String> m = configs.get(namespace);
        String v = m == null ? null : m.get(key);
        return v != null ? v : defaultValue;
    }

    public synchronized Map<String, String> getConfigs(String namespace) {
        Map<String, String> m = configs.get(namespace);
        return m == null ? null : new HashMap<>(m);
    }

    public synchronized void registerListener(String[] namespaces, OConfigListener l, boolean append) {
        for (String ns : namespaces) {
            List<OConfigListener> list = listeners.get(ns);
            if (list == null) listeners.put(ns, list = new ArrayList<>());
            if (!list.contains(l)) list.add(l);
        }
    }

    public synchronized void unregisterListener(String[] namespaces, OConfigListener l) {
        for (String ns : namespaces) { List<OConfigListener> list = listeners.get(ns); if (list != null) list.remove(l); }
    }

    /** Sets a namespace's values locally (there is no config server) and tells its listeners. */
    public void updateConfigs(String namespace, Map<String, String> values) {
        List<OConfigListener> ls;
        Map<String, String> copy;
        synchronized (this) {
            configs.put(namespace, new HashMap<>(values));
            copy = new HashMap<>(values);
            ls = listeners.containsKey(namespace) ? new ArrayList<>(listeners.get(namespace)) : new ArrayList<>();
        }
        for (OConfigListener l : ls) l.onConfigUpdate(namespace, copy);
    }
}

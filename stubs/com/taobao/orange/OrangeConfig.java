// Stand-in for the maker's Orange config SDK (not served): there is no config server, so callers get their own defaults.
package com.taobao.orange;

import java.util.Map;

public class OrangeConfig {
    private static final OrangeConfig INSTANCE = new OrangeConfig();

    public static OrangeConfig getInstance() { return INSTANCE; }

    public String getConfig(String namespace, String key, String defaultValue) { return defaultValue; }

    public Map<String, String> getConfigs(String namespace) { return null; }

    /** No config ever arrives, so listeners are never called. */
    public void registerListener(String[] namespaces, OConfigListener listener, boolean append) {}
}

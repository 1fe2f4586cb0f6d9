// Stand-in for the maker's WindVane hybrid SDK (not served): the registry of JS bridge plugin classes.
package android.taobao.windvane.jsbridge;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class WVPluginManager {
    private static final Map<String, Class<? extends WVApiPlugin>> PLUGINS = new ConcurrentHashMap<>();
    private static final Map<String, String> ALIASES = new ConcurrentHashMap<>();

    public static void registerPlugin(String name, Class<? extends WVApiPlugin> cls) { registerPlugin(name, cls, true); }
    public static void registerPlugin(String name, Class<? extends WVApiPlugin> cls, boolean allowed) { if (name != null && cls != null) PLUGINS.put(name, cls); }
    public static void unregisterPlugin(String name) { PLUGINS.remove(name); }

    /** Calls of aliasClass.aliasMethod go to realClass.realMethod. */
    public static void registerAlias(String aliasClass, String aliasMethod, String realClass, String realMethod) { ALIASES.put(aliasClass + "::" + aliasMethod, realClass + "::" + realMethod); }

    public static Class<? extends WVApiPlugin> getPluginClass(String name) { return PLUGINS.get(name); }

    /** {className, method} after aliases. */
    public static String[] resolve(String cls, String method) {
        String real = ALIASES.get(cls + "::" + method);
        return real == null ? new String[]{cls, method} : real.split("::", 2);
    }
}

// Stand-in for the maker's HA SDK (not served): starts the crash reporter when its plugin is kept; nothing is sent.
package com.alibaba.ha.adapter;

import com.alibaba.motu.crashreporter.MotuCrashReporter;
import com.alibaba.motu.crashreporter.ReporterConfigure;

import java.util.EnumSet;
import java.util.Set;

public class AliHaAdapter {
    private static final AliHaAdapter INSTANCE = new AliHaAdapter();
    private final Set<Plugin> plugins = EnumSet.allOf(Plugin.class);

    public static AliHaAdapter getInstance() { return INSTANCE; }

    public synchronized void removePugin(Plugin p) { plugins.remove(p); }
    public synchronized Set<Plugin> plugins() { return EnumSet.copyOf(plugins); }

    public synchronized void start(AliHaConfig c) {
        if (c == null || c.application == null) return;
        if (plugins.contains(Plugin.crashreporter))
            MotuCrashReporter.getInstance().enable(c.application, c.appKey + "@android", c.appKey, c.appVersion, c.channel, c.userNick, new ReporterConfigure());
    }
}

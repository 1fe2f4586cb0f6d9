// Stand-in for the maker's UT analytics SDK (not served): records page and event hits in memory and the log; nothing is sent.
package com.ut.mini;

import android.util.Log;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

public class UTTracker {
    private static final int MAX = 500;
    private final List<Map<String, String>> hits = Collections.synchronizedList(new ArrayList<>());
    private final Map<String, String> global = new HashMap<>(), nextPage = new HashMap<>();
    private final Map<Object, Map<String, String>> pages = Collections.synchronizedMap(new WeakHashMap<>());

    public synchronized void setGlobalProperty(String k, String v) { global.put(k, v); }
    public synchronized String getGlobalProperty(String k) { return global.get(k); }

    /**
     * A hit is merged over the global properties, logged, and kept in memory, trimmed to the last
     * 500; the UT SDK would instead send it on to its analytics service.
     */
    public void send(Map<String, String> hit) {
        if (hit == null) return;
        Map<String, String> h = new HashMap<>();
        synchronized (this) { h.putAll(global); }
        h.putAll(hit);
        synchronized (hits) { hits.add(h); if (hits.size() > MAX) hits.remove(0); }
        Log.d("UT", h.toString());
    }

    public List<Map<String, String>> getSentHits() { synchronized (hits) { return new ArrayList<>(hits); } }

    private Map<String, String> page(Object c) {
        Map<String, String> m = pages.get(c);
        if (m == null) pages.put(c, m = new HashMap<>());
        return m;
    }

    public void updatePageName(Object c, String name) { if (c != null) page(c).put("PAGE", name); }
    public void updatePageProperties(Object c, Map<String, String> p) { if (c != null && p != null) page(c).putAll(p); }
    public synchronized void updateNextPageProperties(Map<String, String> p) { if (p != null) nextPage.putAll(p); }

    public void pageAppear(Object c) { pageAppearDonotSkip(c); }

    public void pageAppearDonotSkip(Object c) {
        if (c == null) return;
        Map<String, String> m = page(c);
        synchronized (this) { m.putAll(nextPage); nextPage.clear(); }
        m.put("_appear", String.valueOf(System.currentTimeMillis()));
    }

    public void pageDisAppear(Object c) {
        if (c == null) return;
        Map<String, String> m = pages.remove(c);
        if (m == null) return;
        Map<String, String> hit = new HashMap<>(m);
        String t = hit.remove("_appear");
        hit.put("EVENTID", "2001");
        if (t != null) hit.put("ARG3", String.valueOf(System.currentTimeMillis() - Long.parseLong(t)));
        send(hit);
    }
}

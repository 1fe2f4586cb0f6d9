// Stand-in for the maker's UT analytics SDK (not served): builds event records (a map of fields).
package com.ut.mini;

import java.util.HashMap;
import java.util.Map;

public class UTHitBuilders {
    public static class UTHitBuilder {
        protected final Map<String, String> fields = new HashMap<>();

        public UTHitBuilder setProperty(String k, String v) { if (k != null) fields.put(k, v); return this; }
        public UTHitBuilder setProperties(Map<String, String> m) { if (m != null) fields.putAll(m); return this; }
        public Map<String, String> build() { return new HashMap<>(fields); }
    }

    public static class UTCustomHitBuilder extends UTHitBuilder {
        public UTCustomHitBuilder(String event) { fields.put("EVENTID", "19999"); fields.put("ARG1", event); }
        public UTCustomHitBuilder setEventPage(String page) { fields.put("PAGE", page); return this; }
        public UTCustomHitBuilder setDurationOnEvent(long ms) { fields.put("ARG3", String.valueOf(ms)); return this; }
    }

    public static class UTControlHitBuilder extends UTHitBuilder {
        public UTControlHitBuilder(String page, String control) { fields.put("EVENTID", "2101"); fields.put("PAGE", page); fields.put("ARG1", page + "_" + control); }
    }
}

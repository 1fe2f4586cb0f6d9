// Stand-in for the maker's AppMonitor SDK (not served): counters and stats kept in memory and the log; nothing is sent.
package com.alibaba.mtl.appmonitor;

import android.util.Log;

import com.alibaba.mtl.appmonitor.model.DimensionSet;
import com.alibaba.mtl.appmonitor.model.DimensionValueSet;
import com.alibaba.mtl.appmonitor.model.MeasureSet;
import com.alibaba.mtl.appmonitor.model.MeasureValueSet;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AppMonitor {
    static final Map<String, Object[]> POINTS = new HashMap<>();
    static final Map<String, int[]> ALARMS = new HashMap<>();
    static final List<String> RECORDS = new ArrayList<>();

    public static synchronized void register(String module, String point, MeasureSet measures, DimensionSet dimensions) {
        POINTS.put(module + "/" + point, new Object[]{measures, dimensions});
    }

    static synchronized void record(String line) {
        RECORDS.add(line);
        if (RECORDS.size() > 500) RECORDS.remove(0);
        Log.d("AppMonitor", line);
    }

    public static synchronized List<String> records() { return new ArrayList<>(RECORDS); }

    public static class Stat {
        public static void commit(String module, String point, DimensionValueSet d, MeasureValueSet m) {
            record("stat " + module + "/" + point + " " + (d == null ? "{}" : d.values) + " " + (m == null ? "{}" : m.values));
        }
    }

    public static class Alarm {
        private static synchronized void count(String module, String point, int i) {
            int[] c = ALARMS.get(module + "/" + point);
            if (c == null) ALARMS.put(module + "/" + point, c = new int[2]);
            c[i]++;
        }

        public static void commitSuccess(String module, String point) { count(module, point, 0); record("alarm ok " + module + "/" + point); }

        public static void commitFail(String module, String point, String code, String msg) { count(module, point, 1); record("alarm fail " + module + "/" + point + " " + code + " " + msg); }
    }
}

// Stand-in for the maker's performance/business monitor (not served): counters are written to the log only.
package com.alibaba.mtl.appmonitor;

import android.util.Log;

import com.alibaba.mtl.appmonitor.model.DimensionSet;
import com.alibaba.mtl.appmonitor.model.DimensionValueSet;
import com.alibaba.mtl.appmonitor.model.MeasureSet;
import com.alibaba.mtl.appmonitor.model.MeasureValueSet;

public class AppMonitor {
    public static void register(String module, String point, MeasureSet measures, DimensionSet dimensions) {
    }

    public static class Stat {
        public static void commit(String module, String point, DimensionValueSet dimensions, MeasureValueSet measures) {
            Log.d("AppMonitor", module + "/" + point + " " + dimensions.values + " " + measures.values);
        }
    }

    public static class Alarm {
        public static void commitSuccess(String module, String point) {
            Log.d("AppMonitor", module + "/" + point + " ok");
        }

        public static void commitFail(String module, String point, String errorCode, String errorMsg) {
            Log.d("AppMonitor", module + "/" + point + " fail " + errorCode + " " + errorMsg);
        }
    }
}

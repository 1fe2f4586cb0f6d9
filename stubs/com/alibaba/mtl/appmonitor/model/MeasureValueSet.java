// Stand-in for the maker's AppMonitor SDK (not served): measure values of one record.
package com.alibaba.mtl.appmonitor.model;

import java.util.LinkedHashMap;
import java.util.Map;

public class MeasureValueSet {
    public final Map<String, Double> values = new LinkedHashMap<>();

    public static MeasureValueSet create() { return new MeasureValueSet(); }
    public MeasureValueSet setValue(String name, double value) { values.put(name, value); return this; }
    public Double getValue(String name) { return values.get(name); }
}

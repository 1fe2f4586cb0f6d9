// Stand-in for the maker's AppMonitor SDK (not served): dimension values of one record.
package com.alibaba.mtl.appmonitor.model;

import java.util.LinkedHashMap;
import java.util.Map;

public class DimensionValueSet {
    public final Map<String, String> values = new LinkedHashMap<>();

    public static DimensionValueSet create() { return new DimensionValueSet(); }
    public DimensionValueSet setValue(String name, String value) { values.put(name, value); return this; }
    public String getValue(String name) { return values.get(name); }
}

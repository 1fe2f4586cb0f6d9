// Stand-in for the maker's AppMonitor SDK (not served): names of a monitor point's measures.
package com.alibaba.mtl.appmonitor.model;

import java.util.LinkedHashSet;
import java.util.Set;

public class MeasureSet {
    public final Set<String> names = new LinkedHashSet<>();

    public static MeasureSet create() { return new MeasureSet(); }
    public MeasureSet addMeasure(String name) { names.add(name); return this; }
}

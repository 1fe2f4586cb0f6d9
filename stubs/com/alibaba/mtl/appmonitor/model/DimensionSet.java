// Stand-in for the maker's AppMonitor SDK (not served): names of a monitor point's dimensions.
package com.alibaba.mtl.appmonitor.model;

import java.util.LinkedHashSet;
import java.util.Set;

public class DimensionSet {
    public final Set<String> names = new LinkedHashSet<>();

    public static DimensionSet create() { return new DimensionSet(); }
    public DimensionSet addDimension(String name) { names.add(name); return this; }
}

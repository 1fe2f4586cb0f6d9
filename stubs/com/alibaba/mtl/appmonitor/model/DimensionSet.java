// Stand-in for the maker's monitor (not served): names of the dimensions of a monitor point.
package com.alibaba.mtl.appmonitor.model;

import java.util.ArrayList;
import java.util.List;

public class DimensionSet {
    public final List<String> names = new ArrayList<>();

    public static DimensionSet create() { return new DimensionSet(); }

    public DimensionSet addDimension(String name) {
        names.add(name);
        return this;
    }
}

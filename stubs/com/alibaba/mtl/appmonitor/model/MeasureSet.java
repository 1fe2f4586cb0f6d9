// Stand-in for the maker's monitor (not served): names of the measures of a monitor point.
package com.alibaba.mtl.appmonitor.model;

import java.util.ArrayList;
import java.util.List;

public class MeasureSet {
    public final List<String> names = new ArrayList<>();

    public static MeasureSet create() { return new MeasureSet(); }

    public MeasureSet addMeasure(String name) {
        names.add(name);
        return this;
    }
}

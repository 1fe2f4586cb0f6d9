// Stand-in for the maker's monitor (not served): dimension values of one commit.
package com.alibaba.mtl.appmonitor.model;

import java.util.LinkedHashMap;
import java.util.Map;

public class DimensionValueSet {
    public final Map<String, String> values = new LinkedHashMap<>();

    public static DimensionValueSet create() { return new DimensionValueSet(); }

    public DimensionValueSet setValue(String name, String value) {
        values.put(name, value);
        return this;
    }
}

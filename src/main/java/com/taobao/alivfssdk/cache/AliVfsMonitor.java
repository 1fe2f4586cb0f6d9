/*
 * Reports alivfs performance events to AppMonitor. The static block registers the "alivfs_perf"
 * point once, when the class loads, with seven dimensions and an empty measure set. stat then
 * fills those same seven names and commits one record, so every value, cost included, is sent as a
 * string dimension rather than as a measure.
 */
package com.taobao.alivfssdk.cache;

import com.alibaba.mtl.appmonitor.AppMonitor;
import com.alibaba.mtl.appmonitor.model.DimensionSet;
import com.alibaba.mtl.appmonitor.model.DimensionValueSet;
import com.alibaba.mtl.appmonitor.model.MeasureSet;
import com.alibaba.mtl.appmonitor.model.MeasureValueSet;

public class AliVfsMonitor {
    private static final String MODULE = "alivfs";
    private static final String MODULE_POINT = "alivfs_perf";
    static {
        DimensionSet dimensionSet = DimensionSet.create();
        dimensionSet.addDimension("sdk_version");
        dimensionSet.addDimension("biz");
        dimensionSet.addDimension("operation");
        dimensionSet.addDimension("cost");
        dimensionSet.addDimension("success");
        dimensionSet.addDimension("error_code");
        dimensionSet.addDimension("error_msg");
        AppMonitor.register(MODULE, MODULE_POINT, MeasureSet.create(), dimensionSet);
    }

    /**
     * Each key set here must match a dimension registered above.
     */
    public static void stat(int version, String bizType, boolean success, String operation, long costTime, int errorCode, String errorMessage) {
        DimensionValueSet dimensionValues = DimensionValueSet.create();
        dimensionValues.setValue("sdk_version", String.valueOf(version));
        dimensionValues.setValue("biz", bizType);
        dimensionValues.setValue("operation", operation);
        // The duration is sent as text, so 120 becomes "120".
        dimensionValues.setValue("cost", String.valueOf(costTime));
        dimensionValues.setValue("success", success?"true":"false");
        dimensionValues.setValue("error_code", String.valueOf(errorCode));
        dimensionValues.setValue("error_msg", errorMessage);
        AppMonitor.Stat.commit(MODULE, MODULE_POINT, dimensionValues, MeasureValueSet.create());
    }


}

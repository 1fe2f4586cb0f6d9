/*
 * Collects per-hash performance measures in memory and reports them through AppMonitor once a page
 * finishes. Each call passes a hash, and commit stores a measure value under that hash in the
 * shared static pointers map. pageSuccess and pageFail then call post, which removes that hash's
 * entries and sends them as one stat record, with page name, bizType and hash as dimensions.
 * Measures recorded for a hash after its post start a new entry.
 */
package com.talvario.designerdxc.monitor;

import com.alibaba.mtl.appmonitor.AppMonitor;
import com.alibaba.mtl.appmonitor.model.DimensionSet;
import com.alibaba.mtl.appmonitor.model.DimensionValueSet;
import com.alibaba.mtl.appmonitor.model.MeasureSet;
import com.alibaba.mtl.appmonitor.model.MeasureValueSet;
import com.talvario.designerdxc.core.TalvarioDxc;

import java.util.HashMap;
import java.util.Map;

public class SjjDxcMonitor {

    /**
     * Keyed by hash, then by measure name. Entries live until post removes them, and a later
     * commit of the same measure replaces the earlier value.
     */
    public static Map<String,Map<String,Double>> pointers = new HashMap<>();

    public static void requestStart(String hash, String name) {
        commit(hash, name, "requestStart", 1);
    }

    public static void requestSuccess(String hash, String name) {
        commit(hash, name, "requestSuccess", 1);
    }

    public static void requestFail(String hash, String name) {
        commit(hash, name, "requestFail", 1);
    }

    public static void pageStart(String hash, String name) {
        commit(hash, name, "pageStart", 1);
    }

    public static void pageSuccess(String hash, String name) {
        commit(hash, name, "pageSuccess", 1);
        post(hash, name);
    }

    public static void pageFail(String hash, String name) {
        commit(hash, name, "pageFail", 1);
        post(hash, name);
    }


    public static void pageCost(String hash, String name, double time){
        commit(hash , name , "pageCost" , time);
    }

    public static void requestCost(String hash, String name, double time){
        commit(hash , name , "requestCost" , time);
    }

    /**
     * For example, requestStart followed by requestCost(h, n, 240.0) leaves {requestStart=1.0,
     * requestCost=240.0} under h.
     */
    public static void commit(String hash, String name, String measure, double value){
        Map<String,Double> map = pointers.get(hash);
        if(map==null){
            map = new HashMap<>();
            pointers.put(hash,map);
        }
        map.put(measure,value);
    }

    public static void post(String hash, String name){
        // Removing the entry first means each set of measures is reported at most once per hash.
        // pageSuccess and pageFail commit before posting, so the map exists on those paths.
        Map<String,Double> map = pointers.remove(hash);

        MeasureSet measureSet = MeasureSet.create();
        MeasureValueSet measureValueSet = MeasureValueSet.create();
        for(String k : map.keySet()){
            measureValueSet.setValue(k,map.get(k));
            measureSet.addMeasure(k);
        }


        DimensionValueSet dimensionValueSet = DimensionValueSet.create();
        DimensionSet dimensionSet = DimensionSet.create();
        dimensionSet.addDimension("pageName");//页面分类
        dimensionSet.addDimension("bizType");
        dimensionSet.addDimension("hashCode");
        dimensionValueSet.setValue("hashCode",hash);
        dimensionValueSet.setValue("pageName",name);
        // bizType is read from the adapter at post time, not when the measures were committed.
        dimensionValueSet.setValue("bizType",TalvarioDxc.getInstance().getDxcMtopAdapter().getMtopBizType());
        // The measure set holds only the names committed for this hash, so it is registered again
        // with each report before Stat.commit.
        AppMonitor.register("SjjDXC", "SjjDXC", measureSet, dimensionSet);
        AppMonitor.Stat.commit("SjjDXC", "SjjDXC", dimensionValueSet, measureValueSet);
    }
}

/*
 * Maps measure names to AliMonitorMeasureValue objects in insertion order, and is itself reused
 * through AliMonitorBalancedPool. clean hands each contained value back to the pool before
 * clearing the map, so those values must not be used after their set is cleaned. Parceling writes
 * the map with writeMap and reads it back into a HashMap on a pooled instance. That HashMap
 * replaces the LinkedHashMap, so key order after a round trip is not kept.
 */
package com.taobao.android;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * 监控测量项集合包含的具体信息值
 */
public class AliMonitorMeasureValueSet implements AliMonitorReusable,Parcelable {


    public static AliMonitorMeasureValueSet create() {
        return AliMonitorBalancedPool.getInstance().poll(AliMonitorMeasureValueSet.class);
    }

    @Deprecated
    public AliMonitorMeasureValueSet() {

    }

    public Map<String, AliMonitorMeasureValue> map = new LinkedHashMap<String, AliMonitorMeasureValue>();


    public Map<String, AliMonitorMeasureValue> getMap(){
        return map;
    }

    @Override
    public void clean() {
        // The values are offered before clear, because once the map is cleared they can no longer
        // be reached to return them.
        for (AliMonitorMeasureValue measureValue : map.values()) {
            AliMonitorBalancedPool.getInstance().offer(measureValue);
        }
        map.clear();
    }

    @Override
    public void fill(Object... args) {
        // The arguments are ignored; fill only restores an empty map when the field has been set
        // to null.
        if (this.map == null){
            this.map = new LinkedHashMap<String, AliMonitorMeasureValue>();
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeMap(map);
    }

    public static final Creator<AliMonitorMeasureValueSet> CREATOR = new Creator<AliMonitorMeasureValueSet>() {
        @Override
        public AliMonitorMeasureValueSet createFromParcel(Parcel source) {
            return readFromParcel(source);
        }

        @Override
        public AliMonitorMeasureValueSet[] newArray(int size) {
            return new AliMonitorMeasureValueSet[size];
        }
    };

    public static AliMonitorMeasureValueSet readFromParcel(Parcel in){
        AliMonitorMeasureValueSet result = null;
        try {
            // The pooled set is taken before reading, so if readHashMap throws, that set is
            // returned with its existing map rather than null.
            result = AliMonitorMeasureValueSet.create();

            @SuppressWarnings("unchecked")
            HashMap<String,AliMonitorMeasureValue> tempMap = in.readHashMap(AliMonitorDimensionValueSet.class.getClassLoader());
            result.map = tempMap;
        }catch(Throwable e){

        }
        return result;
    }
}

/*
 * Holds an ordered list of AliMonitorMeasure items and carries it across a Parcel as one
 * parcelable array. writeToParcel copies the list into a typed array and writes it. readFromParcel
 * reads the array back into a new list on a freshly created set. Errors in either direction are
 * printed and swallowed, so a failed read still yields a set, holding its default empty list.
 */
package com.taobao.android;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

/**
 * 监控测量信息集合
 */
public class AliMonitorMeasureSet implements Parcelable {
    public static AliMonitorMeasureSet create() {
        return new AliMonitorMeasureSet();
    }


    /**
     * Starts empty with room for three; readFromParcel replaces this list with a new one rather
     * than adding to it.
     */
    public List<AliMonitorMeasure> measures = new ArrayList<AliMonitorMeasure>(3);


    public List<AliMonitorMeasure> getMeasures(){
        return measures;
    }


    // Parcelable接口的实现开始
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        if (measures == null){
            return;
        }

        try {
            // Copying into an AliMonitorMeasure[] gives writeParcelableArray a typed array; an
            // element of another type throws ClassCastException here, which the catch prints
            // before anything is written.
            Object[] list = measures.toArray();
            AliMonitorMeasure[]  array = null;
            if (list != null){
                array = new AliMonitorMeasure[list.length];
                for (int i = 0;i < list.length;i++){
                    array[i] = (AliMonitorMeasure)list[i];
                }
            }
            dest.writeParcelableArray(array,flags);
        }catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static final Creator<AliMonitorMeasureSet> CREATOR = new Creator<AliMonitorMeasureSet>() {
        @Override
        public AliMonitorMeasureSet createFromParcel(Parcel source) {
            return readFromParcel(source);
        }

        @Override
        public AliMonitorMeasureSet[] newArray(int size) {
            return new AliMonitorMeasureSet[size];
        }
    };


    public static AliMonitorMeasureSet readFromParcel(Parcel in){
        AliMonitorMeasureSet res = AliMonitorMeasureSet.create();
        try {
            // The class loader lets the parcel rebuild the AliMonitorMeasure elements; a null
            // result leaves the default empty list in place.
            Parcelable[] list = in.readParcelableArray(AliMonitorMeasureSet.class.getClassLoader());
            if (list != null){
                ArrayList<AliMonitorMeasure> tempList = new ArrayList<>(list.length);
                for (int i = 0;i < list.length;i++){
                    // Here i always equals the list's current size, so add(i, ...) appends and
                    // keeps the parcel's order.
                    tempList.add(i,(AliMonitorMeasure)list[i]);
                }

                res.measures = tempList;
            }
        }catch(Throwable e){
            e.printStackTrace();
        }

        return res;
    }
    // Parcelable接口的实现结束
}

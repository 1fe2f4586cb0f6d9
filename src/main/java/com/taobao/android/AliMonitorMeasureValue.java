/*
 * A single measured value with an optional offset, a finish flag and a bucket list, reused through
 * AliMonitorBalancedPool and sent over a Parcel. create takes an instance from the pool, fill sets
 * value and offset from positional arguments, and clean resets every field before reuse. Parceling
 * writes finish, offset and value in that order and readFromParcel reads them back in the same
 * order; buckets are never written.
 */
package com.taobao.android;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * 监控测量项实际值
 */
public class AliMonitorMeasureValue implements AliMonitorReusable ,Parcelable {


    public Double offset;
    public double value;
    public boolean finish;
    public List<?> buckets;

    @Deprecated
    public AliMonitorMeasureValue() {

    }

    public static AliMonitorMeasureValue create() {
        return AliMonitorBalancedPool.getInstance().poll(AliMonitorMeasureValue.class);
    }

    @Override
    public synchronized void clean() {
        value = 0.0;
        offset = null;
        finish = false;
        buckets = null;
    }

    @Override
    public synchronized void fill(Object... args) {
        if (args == null){
            return;
        }
        if (args.length > 0){
            // Arguments must be boxed Doubles or a ClassCastException is thrown; for example
            // fill(3.0) sets only value, while fill(3.0, 1.5) also sets offset to 1.5 and clears
            // finish.
            value = (Double)args[0];
        }

        if (args.length > 1){
            offset = (Double)args[1];
            finish = false;
        }

    }

    public Double getOffset() {
        return offset;
    }

    public double getValue() {
        return value;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        try {
            dest.writeInt(finish ? 1 : 0);
            // A null offset is written as 0, so after a round trip it reads back as 0.0 rather
            // than null.
            dest.writeDouble(offset == null ? 0 : offset.doubleValue());
            dest.writeDouble(value);
        }catch (Throwable e){

        }
    }

    public static final Creator<AliMonitorMeasureValue> CREATOR = new Creator<AliMonitorMeasureValue>() {
        @Override
        public AliMonitorMeasureValue createFromParcel(Parcel source) {
            return readFromParcel(source);
        }

        @Override
        public AliMonitorMeasureValue[] newArray(int size) {
            return new AliMonitorMeasureValue[size];
        }
    };

    public static AliMonitorMeasureValue readFromParcel(Parcel in){
        AliMonitorMeasureValue res = null;
        try{
            boolean tempFinish = in.readInt() != 0;
            // readDouble is autoboxed here, so the offset read from a parcel is never null.
            Double tempOffset = in.readDouble();
            double tempValue = in.readDouble();

            //创建出对象
            res = AliMonitorMeasureValue.create();
            res.finish = tempFinish;
            res.offset = tempOffset;
            res.value = tempValue;

        }catch(Throwable e){
            e.printStackTrace();
        }

        return res;
    }
}

/*
 * Takes process memory snapshots at four lifecycle points by querying ActivityManager for the
 * current process's Debug.MemoryInfo and copying its PSS and dirty or clean page totals into a
 * MemoryRecord. Each record call overwrites its field with a fresh snapshot. That snapshot is null
 * when there is no ActivityManager or no usable info. toString joins the four records as JSON and
 * prints null ones as "null".
 */
package com.alibaba.mobile.canvas.data;

import android.app.ActivityManager;
import android.content.Context;
import android.os.Build;
import android.os.Debug;

/**
 * 管理内存的记录
 * 各阶段的记录：创建View、初始化上下文、destroy前、destroy后
 */
public class CanvasMemoryInfo {

    public ActivityManager activityManager;

    // 各阶段内存记录
    public MemoryRecord createMemoryInfo;            // 创建View后
    public MemoryRecord afterInitMemoryInfo;         // 初始化上下文后
    public MemoryRecord beforeDestroyMemoryInfo;     // Destroy前
    public MemoryRecord afterDestroyMemoryInfo;      // Destroy后


    public CanvasMemoryInfo(Context context) {
        if (context != null) {
            // If the context is null, activityManager stays null, and every later snapshot call
            // returns null.
            activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        }
        // Empty records are set so that the fields are non-null before any record call; a record
        // call may later replace them with null.
        createMemoryInfo = new MemoryRecord();
        afterInitMemoryInfo = new MemoryRecord();
        beforeDestroyMemoryInfo = new MemoryRecord();
        afterDestroyMemoryInfo = new MemoryRecord();
    }

    // 当前进程内存Info
    public MemoryRecord getCurrentMemoryInfo() {
        if (activityManager == null) {
            return null;
        }

        MemoryRecord info = null;
        // Only the current process id is requested, so at most the first entry of the result is
        // used.
        Debug.MemoryInfo[] memInfoArr = activityManager.getProcessMemoryInfo(new int[]{android.os.Process.myPid()});
        if (memInfoArr != null && memInfoArr.length >= 1 && memInfoArr[0] != null) {
            info = new MemoryRecord();
            info.totalPss = memInfoArr[0].getTotalPss();

            info.dalvikPss = memInfoArr[0].dalvikPss;
            info.nativePss = memInfoArr[0].nativePss;
            info.otherPss = memInfoArr[0].otherPss;
            // Whatever part of the total falls outside the three named categories; for example, a
            // total of 100000 kB minus dalvik 30000, native 40000 and other 20000 leaves 10000.
            info.swappedPss = info.totalPss - info.dalvikPss - info.nativePss - info.otherPss; // 换出来的内存部分，为汇总减去dvm和native，再减去other

            info.totalPrivateDirty = memInfoArr[0].getTotalPrivateDirty();
            info.totalSharedDirty = memInfoArr[0].getTotalSharedDirty();

            // These getters need API 19; on older devices, the record keeps its default values for
            // these fields.
            if (Build.VERSION.SDK_INT >= 19) {
                info.swappablePss = memInfoArr[0].getTotalSwappablePss();
                info.totalPrivateClean = memInfoArr[0].getTotalPrivateClean();
                info.totalSharedClean = memInfoArr[0].getTotalSharedClean();
            }

            if (Build.VERSION.SDK_INT >= 23) {
                // getMemoryStats needs API 23 and returns a map of named memory statistics.
                info.summaryMem = memInfoArr[0].getMemoryStats();
            }
        }

        return info;
    }

    // 创建Java业务层后
    public void recordCreate() {
        // This replaces the default record, and the field can become null if no snapshot could be
        // taken.
        createMemoryInfo = getCurrentMemoryInfo();
    }

    // 初始化canvas context后
    public void recordInit() {
        afterInitMemoryInfo = getCurrentMemoryInfo();
    }

    // 开始destroy前
    public void recordBeforeDestroy() {
        beforeDestroyMemoryInfo = getCurrentMemoryInfo();
    }

    // 已经destroy后
    public void recordAfterDestroy() {
        afterDestroyMemoryInfo = getCurrentMemoryInfo();
    }

    @Override
    public String toString() {
        return String.format("MemoryRecord(#%s){create=%s,afterInit=%s,beforeDestroy=%s,afterDestroy=%s}",
                String.valueOf(hashCode()),
                createMemoryInfo == null ? "null" : createMemoryInfo.toJSONString(),
                afterInitMemoryInfo == null ? "null" : afterInitMemoryInfo.toJSONString(),
                beforeDestroyMemoryInfo == null ? "null" : beforeDestroyMemoryInfo.toJSONString(),
                afterDestroyMemoryInfo == null ? "null" : afterDestroyMemoryInfo.toJSONString()
        );
    }
}

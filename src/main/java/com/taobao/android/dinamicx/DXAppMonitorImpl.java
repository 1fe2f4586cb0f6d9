/*
 * Forwards counter and alarm reports to the monitor service fetched when the instance is created,
 * silently dropping each report when no service was available.
 */
package com.taobao.android.dinamicx;

import com.taobao.android.AliMonitorInterface;
import com.taobao.android.AliMonitorServiceFetcher;
import com.taobao.android.dinamicx.monitor.IDXAppMonitor;

public class DXAppMonitorImpl implements IDXAppMonitor {
    /**
     * Fetched once per instance; if it is null, every commit below does nothing instead of
     * throwing.
     */
    public AliMonitorInterface monitorInterface = AliMonitorServiceFetcher.getMonitorService();

    public void counter_commit(String module, String monitorPoint, String arg, double value) {
        // Copying the public field to a local keeps the null check and the call on one reference
        // even if the field is reassigned.
        AliMonitorInterface aliMonitorInterface = this.monitorInterface;
        if (aliMonitorInterface != null) {
            aliMonitorInterface.counter_commit(module, monitorPoint, arg, value);
        }
    }

    public void alarm_commitSuccess(String module, String monitorPoint, String arg) {
        AliMonitorInterface aliMonitorInterface = this.monitorInterface;
        if (aliMonitorInterface != null) {
            aliMonitorInterface.alarm_commitSuccess(module, monitorPoint, arg);
        }
    }

    public void alarm_commitFail(String module, String monitorPoint, String arg, String errorCode, String errorMsg) {
        AliMonitorInterface aliMonitorInterface = this.monitorInterface;
        if (aliMonitorInterface != null) {
            aliMonitorInterface.alarm_commitFail(module, monitorPoint, arg, errorCode, errorMsg);
        }
    }
}

/*
 * Forwards the uploader's success and failure alarms to AppMonitor's Alarm API with unchanged
 * arguments. The single instance is built by the holder class the first time getInstance runs, and
 * JVM class initialization makes that thread-safe.
 */
package com.allemex.businessimpl.common;

import com.alibaba.mtl.appmonitor.AppMonitor;
import com.talvario.uploader.interf.IUploaderMonitor;

public class HSMonitorImpl implements IUploaderMonitor {

    public static HSMonitorImpl getInstance() {
        return HSMonitorImpl.InstanceHolder.INSTANCE;
    }

    //构造器私有化
    private HSMonitorImpl() {

    }

    public static class InstanceHolder {
        public static final HSMonitorImpl INSTANCE = new HSMonitorImpl();
    }

    @Override
    public void alarm_commitSuccess(String monitorSpecialValue, String monitorPoint) {
        AppMonitor.Alarm.commitSuccess(monitorSpecialValue, monitorPoint);
    }

    @Override
    public void alarm_commitFail(String monitorSpecialValue, String monitorPoint, String errorCode, String errorMsg) {
        AppMonitor.Alarm.commitFail(monitorSpecialValue, monitorPoint, errorCode, errorMsg);
    }
}

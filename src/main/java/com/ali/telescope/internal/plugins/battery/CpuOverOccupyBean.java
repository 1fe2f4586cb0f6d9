/*
 * Builds a CPU over-occupation error report for one thread of a process and exposes it through the
 * IReportErrorBean getters. The constructor sets every field once: a text body joining timestamp,
 * process name and the thread data's text, and a key of process and thread name so reports group
 * per thread.
 */
package com.ali.telescope.internal.plugins.battery;

import com.ali.telescope.base.report.IReportErrorBean;
import com.ali.telescope.internal.report.ProtocolConstants;
import com.ali.telescope.util.TelescopeLog;

public class CpuOverOccupyBean implements IReportErrorBean {
    public static String TAG = "CpuOverOccupyBean";

    public long time;
    public String body;
    public String processName = "";
    public String reportKey = "";
    /**
     * 根据线程名聚合
     */
    public CpuOverOccupyBean(long timeStamp, String procName, ThreadData threadData) {
        this.time = timeStamp;
        this.processName = procName;
        body = "timestamp:" + timeStamp + "; Process Name:" + procName + "\n-------------\n" + threadData.toString();
        // For process "main" and thread "Worker" the key is "|main|Worker".
        reportKey = "|" + procName + "|" + threadData.threadName;
        TelescopeLog.d(TAG, "report:", body);
    }

    @Override
    public String getBody() {
        return body;
    }

    @Override
    public long getTime() {
        return time;
    }

    @Override
    public short getType() {
        return ProtocolConstants.EVENT_CPU_OVER_OCCUPY;
    }

    @Override
    public String getKey() {
        return reportKey;
    }

    @Override
    public String getErrorType() {
        return "HA_CPU_OVER_OCCUPY";
    }

    @Override
    public Throwable getThrowable() {
        return null;
    }
}

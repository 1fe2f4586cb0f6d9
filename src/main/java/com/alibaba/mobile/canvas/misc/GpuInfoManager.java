/*
 * Lazily queries the raw GPU string from native code, parses it with GpuInfo and caches the result
 * in a process-wide singleton.
 */
package com.alibaba.mobile.canvas.misc;

import com.alibaba.mobile.canvas.log.CLog;

/**
 * GpuInfoManager
 */
public class GpuInfoManager {
    public GpuInfo gpuInfo = null;
    public static GpuInfoManager instance;

    public static synchronized GpuInfoManager getInstance() {
        if (instance == null) {
            instance = new GpuInfoManager();
        }
        return instance;
    }

    /**
     * A failed or empty query parses to null, so nothing is cached and the next call queries
     * again.
     */
    public GpuInfo queryGpuInfo() {
        if (gpuInfo == null) {
            String dataString = innerQuery();
            gpuInfo = GpuInfo.parseFromRawInfo(dataString);
        }
        return gpuInfo;
    }

    /**
     * Any Throwable from the native call is logged and replaced by "", which the parser turns into
     * null.
     */
    public final String innerQuery() {
        String data = "";
        try {
            data = nQueryGpuInfo();
        } catch (Throwable t) {
            CLog.w("GCanvas", t);
        }
        return data;
    }

    // returns the raw GpuInfo data string: key=value pairs separated by '|'
    public final native String nQueryGpuInfo();
}

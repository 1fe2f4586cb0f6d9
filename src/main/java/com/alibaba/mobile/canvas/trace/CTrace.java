/*
 * Each trace call looks up the trace plugin anew from the manager, so a plugin registered later
 * applies to the next call.
 */
package com.alibaba.mobile.canvas.trace;

import com.alibaba.mobile.canvas.plugin.CanvasPluginManager;
import com.alibaba.mobile.canvas.plugin.CanvasTracePlugin;

import java.util.Map;

/**
 * @hide
 */
public class CTrace {

    public static void trace(Map<String, Object> map) {
        getTraceImpl().trace(map);
    }

    public static CanvasTracePlugin getTraceImpl() {
        return CanvasPluginManager.getInstance().getTracePlugin();
    }

}

/*
 * Turns a serialized performance string from native code into two init costs, canvas core and EGL.
 */
package com.alibaba.mobile.canvas.view;

import com.alibaba.mobile.canvas.misc.CanvasUtil;

import java.util.Map;

public class CanvasViewDumpInfo {
    public static final String INIT_CANVAS_CORE_COST = "initCanvasContextCost";
    public static final String INIT_EGL_COST = "initEGLCost";
    
    // 区分出内核创建耗时和EGL创建耗时
    public int initCanvasCoreCost;
    public int initEGLCost;

    /**
     * Returns null when the string yields no map or an empty one; otherwise both fields are read
     * by their keys.
     */
    public static CanvasViewDumpInfo deserialize(String canvasPerfAsJson) {
        Map<String, String> map = CanvasUtil.deserializeNative(canvasPerfAsJson);
        if (map != null && !map.isEmpty()) {
            CanvasViewDumpInfo instance = new CanvasViewDumpInfo();
            instance.initCanvasCoreCost = CanvasUtil.getMapIntValue(map, INIT_CANVAS_CORE_COST);
            instance.initEGLCost = CanvasUtil.getMapIntValue(map, INIT_EGL_COST);
            return instance;
        }
        return null;
    }
}

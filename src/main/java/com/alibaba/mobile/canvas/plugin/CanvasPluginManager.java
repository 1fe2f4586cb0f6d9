/*
 * Keeps plugin state in a lazily created, process-wide singleton. Log and trace plugins are held
 * in Java fields, and their getters fall back to built-in logcat implementations until one is
 * registered. Other plugins go straight to native code by key through nRegisterPlugin. The
 * register and get methods for log and trace are synchronized on the manager, so a registration
 * made on one thread is seen by later lookups on any thread.
 */
package com.alibaba.mobile.canvas.plugin;

import android.util.Log;

import java.util.Map;

/**
 * 插件管理器，注册插件之后，由底层native回调用，需要考虑混淆条目
 *
 * @hide
 */
public class CanvasPluginManager {

    public static CanvasPluginManager instance;
    public CanvasLogPlugin logPlugin;
    /**
     * Fallback returned by getLogPlugin while no log plugin is registered; each method forwards to
     * android.util.Log with the same tag.
     */
    public CanvasLogPlugin defaultLogPlugin = new CanvasLogPlugin() {

        @Override
        public void v(String tag, String msg) {
            Log.v(tag, msg);
        }

        @Override
        public void d(String tag, String msg) {
            Log.d(tag, msg);
        }

        @Override
        public void i(String tag, String msg) {
            Log.i(tag, msg);
        }

        @Override
        public void w(String tag, String msg) {
            Log.w(tag, msg);
        }

        @Override
        public void w(String tag, Throwable tr) {
            Log.w(tag, tr);
        }

        @Override
        public void e(String tag, String msg) {
            Log.e(tag, msg);
        }

        @Override
        public void e(String tag, Throwable tr) {
            Log.e(tag, tr.getMessage());
        }
    };

    public CanvasTracePlugin tracePlugin;
    /**
     * Fallback for getTracePlugin that writes each trace map to logcat at info level under the
     * GCanvas tag, as a reminder to register a real tracer.
     */
    public CanvasTracePlugin defaultTracePlugin = new CanvasTracePlugin() {
        @Override
        public void trace(Map<String, Object> action) {
            Log.i("GCanvas", "<<<<<< dump tracer, please register a TracePlugin >>>>>>\n" + action);
        }
    };

    public static synchronized CanvasPluginManager getInstance() {
        if (instance == null) {
            instance = new CanvasPluginManager();
        }
        return instance;
    }

    /**
     * 注册默认的Native Canvas SDK内部的插件实现。可根据自己内部情况来选择是否调用此类
     */
    public synchronized void registerDefaultNativePlugins() {
        // These go to native code under the given keys; they do not set the Java-side logPlugin or
        // tracePlugin fields read by getLogPlugin and getTracePlugin.
        registerNativePlugin("Log", new DefaultNativeLogPlugin());

        registerNativePlugin("Trace", new DefaultNativeTracePlugin());

        registerNativePlugin("RuntimeVsync", new DefaultRuntimeVsyncPlugin());
        registerNativePlugin("Util", new DefaultUtilPlugin());

    }

    /**
     * 注册日志插件
     */
    public synchronized void registerLogPlugin(CanvasLogPlugin logPlugin) {
        this.logPlugin = logPlugin;
    }

    /**
     * 获取日志插件
     */
    public synchronized CanvasLogPlugin getLogPlugin() {
        // Passing null to registerLogPlugin brings back the default.
        return logPlugin == null ? defaultLogPlugin : logPlugin;
    }

    /**
     * 注册Trace插件
     */
    public synchronized void registerTracePlugin(CanvasTracePlugin tracePlugin) {
        this.tracePlugin = tracePlugin;
    }

    /**
     * 获取Trace插件
     */
    public synchronized CanvasTracePlugin getTracePlugin() {
        return tracePlugin == null ? defaultTracePlugin : tracePlugin;
    }


    // native方式动态注册插件
    public native static void nRegisterPlugin(String key, BasePlugin plugin);

    public void registerNativePlugin(String key, BasePlugin plugin) {
        nRegisterPlugin(key, plugin);
    }

}

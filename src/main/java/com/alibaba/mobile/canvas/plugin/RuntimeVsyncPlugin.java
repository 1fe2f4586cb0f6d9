/*
 * Subclasses decide when frames arrive and report each one through nativeOnVsync with the runtime
 * handle and the frame timestamp.
 */
package com.alibaba.mobile.canvas.plugin;

/**
 * @hide
 */
public abstract class RuntimeVsyncPlugin implements BasePlugin {
    public abstract void startListenVsync(long runtimeHandle);

    public abstract void scheduleVsync(long runtimeHandle);

    public abstract void stopListenVsync(long runtimeHandle);

    public native void nativeOnVsync(long runtimeHandle, long timestamp);
}

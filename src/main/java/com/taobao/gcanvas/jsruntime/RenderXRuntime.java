/*
 * Wraps a native JavaScript runtime behind a long handle. The constructor creates the runtime, and
 * start, bindCanvasAPI, execJavascript and end each pass that handle to a native call. The static
 * block loads the native library when the class is initialized, before any native method can run.
 */
package com.taobao.gcanvas.jsruntime;

import android.util.Log;

import com.taobao.gcanvas.GCanvasJNI;
import com.taobao.gcanvas.view.GCanvasView;

public class RenderXRuntime {
    /**
     * Opaque native handle, set once in the constructor and passed unchanged to each later native
     * call; end does not clear it.
     */
    private long runtimeHandle;

    public RenderXRuntime() {
        init();
    }

    private void init() {
        runtimeHandle = nativeCreateRuntime();
    }

    public void start() {
        nativeStartRuntime(runtimeHandle);
    }

    public void end() {
        Log.w("GCanvas", "RenderXRuntime end");
        nativeEndRuntime(runtimeHandle);
    }

    public void addCanvas(GCanvasView canvas) {

    }

    public void removeCanvas(GCanvasView canvas) {

    }

    public void bindCanvasAPI() {
        nativeBindCanvasAPI(runtimeHandle);
    }

    public void bindWebGLAPI() {

    }

    public void unbindCanvasAPI() {

    }

    public void unbindWebGLApi() {

    }

    public void execJavascript(String scriptContent, String fileName) {
        nativeExecJavascript(runtimeHandle, scriptContent, fileName);
    }

    static {
        GCanvasJNI.loadRuntime();
    }

    private native void nativeBindCanvasAPI(long runtime);

    private native long nativeCreateRuntime();

    private native void nativeEndRuntime(long runtime);

    private native void nativeExecJavascript(final long runtime, final String js, final String filename);

    private native void nativeStartRuntime(final long runtime);
}

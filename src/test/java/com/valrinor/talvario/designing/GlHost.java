/*
 * Runs a GLSurfaceView's renderer on the test thread instead of a GL thread. setRenderer and
 * queueEvent store the renderer and the runnables in static fields, and the other GL and lifecycle
 * methods are replaced by empty bodies. Tests call frame to run one frame by hand and call clear
 * between tests. Because the state is static, every shadowed view shares it, and the last
 * setRenderer wins.
 */
package com.valrinor.talvario.designing;

import android.opengl.GLSurfaceView;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;
import javax.microedition.khronos.opengles.GL10;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowSurfaceView;

/** The host's GL thread (Robolectric has no GL): keeps the view's renderer and queued events and runs them frame by frame on a GL that draws nothing. */
@Implements(GLSurfaceView.class)
public class GlHost extends ShadowSurfaceView {
    /**
     * Shared by all views: a second setRenderer replaces the first view's renderer.
     */
    static GLSurfaceView.Renderer renderer;
    /**
     * Becomes true once frame has run onSurfaceCreated and onSurfaceChanged. setRenderer and clear
     * reset it, so a new renderer gets its surface callbacks again.
     */
    static boolean surface;
    /**
     * Locked on itself, because queueEvent may be called from any thread while frame drains the
     * list.
     */
    static final List<Runnable> events = new ArrayList<>();
    /**
     * A dynamic proxy of GL10: methods that return int give 0, those that return boolean give
     * false, and all others give null. The renderer can make GL calls, but nothing is drawn.
     */
    static final GL10 GL = (GL10) Proxy.newProxyInstance(GL10.class.getClassLoader(), new Class<?>[]{GL10.class},
            (p, m, a) -> m.getReturnType() == int.class ? 0 : m.getReturnType() == boolean.class ? false : null);

    static void clear() { renderer = null; surface = false; synchronized (events) { events.clear(); } }

    @Implementation protected void setRenderer(GLSurfaceView.Renderer r) { renderer = r; surface = false; }
    @Implementation protected void queueEvent(Runnable r) { synchronized (events) { events.add(r); } }
    /**
     * These view methods do nothing under this shadow, so their real GLSurfaceView behaviour does
     * not run.
     */
    @Implementation protected void setEGLContextClientVersion(int v) {}
    @Implementation protected void setEGLConfigChooser(GLSurfaceView.EGLConfigChooser c) {}
    @Implementation protected void setRenderMode(int m) {}
    @Implementation protected void setPreserveEGLContextOnPause(boolean b) {}
    @Implementation protected void onAttachedToWindow() {}
    @Implementation protected void onDetachedFromWindow() {}
    @Implementation protected void requestRender() {}
    @Implementation protected void onPause() {}
    @Implementation protected void onResume() {}

    /** One frame: surface set up on the first, then queued events and onDrawFrame. */
    static void frame() {
        // Without a renderer, a frame does nothing.
        if (renderer == null) return;
        if (!surface) {
            renderer.onSurfaceCreated(GL, null);
            // The first frame reports a fixed 320x240 surface to the renderer.
            renderer.onSurfaceChanged(GL, 320, 240);
            surface = true;
        }
        List<Runnable> now;
        // The queue is copied and emptied under the lock, then the runnables run outside it.
        // Events queued while they run wait for the next frame, and queueEvent from other threads
        // is not blocked meanwhile.
        synchronized (events) { now = new ArrayList<>(events); events.clear(); }
        for (Runnable r : now) r.run();
        // Drawing comes after that frame's events, so a queued change is visible in the same
        // onDrawFrame.
        renderer.onDrawFrame(GL);
    }
}

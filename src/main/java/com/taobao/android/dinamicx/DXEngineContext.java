/*
 * Holds an engine configuration plus a weak link to the engine, and passes remote-time requests
 * and root-view messages to that engine while it is still reachable.
 */
package com.taobao.android.dinamicx;

import java.lang.ref.WeakReference;

public class DXEngineContext {
    public DXEngineConfig config;
    /**
     * Weak, so this context does not keep the engine alive; it stays null until setEngine is
     * called.
     */
    public WeakReference<DinamicXEngine> engineWeakReference;

    public long fetchRemoteTimeSync() {
        // Returns -1 when the engine is unset or collected, or when it has no remote-time
        // provider.
        if (getEngine() == null) {
            return -1;
        }
        DXRemoteTimeInterface dxRemoteTimeInterface = getEngine().getDxRemoteTimeInterface();
        if (dxRemoteTimeInterface == null) {
            return -1;
        }
        return dxRemoteTimeInterface.fetchRemoteTimeSync();
    }

    public DXEngineConfig getConfig() {
        return this.config;
    }

    public DXEngineContext(DXEngineConfig engineConfig) {
        this.config = engineConfig;
    }

    public void setEngine(DinamicXEngine engine) {
        this.engineWeakReference = new WeakReference(engine);
    }

    public DinamicXEngine getEngine() {
        if (this.engineWeakReference == null) {
            return null;
        }
        return (DinamicXEngine) this.engineWeakReference.get();
    }

    public void postMessage(DXRootView rootView, Object message) {
        if (getEngine() != null) {
            getEngine().postMessage(rootView, message);
        }
    }
}

/*
 * Base holder that gives subclasses an engine context and the engine config read from it.
 */
package com.taobao.android.dxcontainer;

public class DXContainerBaseClass {
    public DXContainerEngineContext containerEngineContext;
    public DXContainerEngineConfig containerEngineConfig;

    public DXContainerBaseClass(DXContainerEngineContext containerEngineContext) {
        this.containerEngineContext = containerEngineContext;
        // The config is copied once here, so later reassignment of the context's engineConfig is
        // not seen; a null context throws NullPointerException.
        this.containerEngineConfig = containerEngineContext.engineConfig;
    }

    public DXContainerEngineContext getContainerEngineContext() {
        return containerEngineContext;
    }

    public DXContainerEngineConfig getContainerEngineConfig() {
        return containerEngineConfig;
    }
}

// Stand-in for the jPCT renderer (not served): hooks called around drawing an object (never called here: nothing is drawn).
package com.threed.jpct;

public interface IRenderHook {
    void beforeRendering(int polyId);
    void afterRendering(int polyId);
    void setCurrentObject3D(Object3D o);
    void setCurrentShader(GLSLShader s);
    void setTransparency(float t);
    void onDispose();
    boolean repeatRendering();
}

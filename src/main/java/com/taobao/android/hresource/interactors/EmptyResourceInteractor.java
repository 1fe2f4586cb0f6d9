/*
 * Fallback backend whose methods only log a debug line and return fixed values: false, "stub!" or
 * code -10.
 */
package com.taobao.android.hresource.interactors;

import android.util.Log;

import com.taobao.android.hresource.callback.SystemStatusCallback;
import com.taobao.android.hresource.model.ResourceInfo;
import com.taobao.android.hresource.model.SceneStatus;

public class EmptyResourceInteractor implements ResourceInteractor {
    private static final String TAG = "EmptyResource";

    @Override
    public void querySystemStatus(SystemStatusCallback systemStatusCallback) {
        Log.d(TAG, "querySystemStatus: stub!");
    }

    @Override
    public void updateSceneStatus(SceneStatus status) {
        Log.d(TAG, "updateSceneStatus: stub!");
    }

    @Override
    public boolean applyResource(ResourceInfo request) {
        Log.d(TAG, "applyResource: stub!");
        return false;
    }


    @Override
    public boolean works() {
        return false;
    }


    @Override
    public String getName() {
        return "EmptyResourceInteractor";
    }

    @Override
    public String getSimpleName() {
        return "empty";
    }

    /**
     * A fixed marker, unlike the empty string the agent returns while its switch is closed.
     */
    @Override
    public String getVersion() {
        return "stub!";
    }


    @Override
    public ErrorCodeMsg submit(int sceneId, String sceneDetail, String pkgName, String className, Object... firstRequiredParams) {
        Log.d(TAG,  "submit stub! ");
        return new ErrorCodeMsg(-10, "");
    }

    @Override
    public ErrorCodeMsg cancel(int currentSceneId, Object... firstRequiredParams) {
        Log.d(TAG,  "cancel stub! ");
        return new ErrorCodeMsg(-10, "");
    }
}

/*
 * Requests CPU, IO and GPU resources from the PPS library on submit and releases them on cancel,
 * keeping the returned tokens between the two calls. The other interface methods are empty or
 * return fixed values. The native pps-jni library is loaded lazily by submit, and the result is
 * kept in a static flag, so a failed load is retried on the next submit. PPS.init runs on every
 * submit before any resource is requested.
 */
package com.taobao.android.hresource.interactors;

import android.util.Log;

import com.mediatek.pps.CpuResource;
import com.mediatek.pps.GpuResource;
import com.mediatek.pps.IoResource;
import com.mediatek.pps.PPS;
import com.taobao.android.hresource.HResourceEnv;
import com.taobao.android.hresource.callback.SystemStatusCallback;
import com.taobao.android.hresource.model.ResourceInfo;
import com.taobao.android.hresource.model.SceneStatus;
import com.taobao.tao.log.TLog;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.concurrent.atomic.AtomicBoolean;

public class MTKResourceInteractor implements ResourceInteractor {
    private static final String TAG = "MTK-PPS";
    /**
     * Tokens from PPS.requireResource, three per successful submit. When the agent dispatches
     * asynchronously, submit and cancel reach this list from its single worker thread in call
     * order.
     */
    private ArrayList<String> tokens = new ArrayList<>();
    private static AtomicBoolean SO_LOAD_STATUS = new AtomicBoolean(false);


    @Override
    public void querySystemStatus(SystemStatusCallback systemStatusCallback) {

    }

    @Override
    public void updateSceneStatus(SceneStatus status) {

    }

    @Override
    public boolean applyResource(ResourceInfo request) {
        return false;
    }

    @Override
    public String getVersion() {
        return null;
    }

    @Override
    public boolean works() {
        return false;
    }

    @Override
    public ErrorCodeMsg submit(int sceneId, String sceneDetail, String pkgName, String className, Object... firstRequiredParams) {
        try {
            if (!SO_LOAD_STATUS.get()) {
                TLog.logd(TAG, "", "submit, so not loaded ");
                try {
                    System.loadLibrary("pps-jni");
                    SO_LOAD_STATUS.set(true);
                } catch (Throwable e) {
                    e.printStackTrace();
                }
            }
            if (!SO_LOAD_STATUS.get()) {
                TLog.logd(TAG, "", "submit, after reload so, so still not loaded, return ");
                return new ErrorCodeMsg(-31);
            }
            // A negative init result returns code -32 with the raw value as the message, before
            // any resource is requested.
            int init = PPS.init(HResourceEnv.context, true);
            if (init < 0) {
                TLog.logd(TAG, "", "init failed, return = " + init);
                return new ErrorCodeMsg(-32, String.valueOf(init));
            }
            // Each resource uses level 0 and a timeout of 5000. If a later request throws, the
            // tokens already added stay in the list and the call returns -2.
            CpuResource cpuResource = new CpuResource.CpuResourceBuilder().setCpuLevel(0).setTimeout(5000).create();
            tokens.add(PPS.requireResource(cpuResource));
            IoResource ioResource = new IoResource.IoResourceBuilder().setIoLevel(0).setTimeout(5000).create();
            tokens.add(PPS.requireResource(ioResource));
            GpuResource gpuResource = new GpuResource.GpuResourceBuilder().setGpuLevel(0).setTimeout(5000).create();
            tokens.add(PPS.requireResource(gpuResource));
            return new ErrorCodeMsg(1);
        } catch (Throwable throwable) {
            throwable.printStackTrace();
            return new ErrorCodeMsg(-2);
        }
    }

    @Override
    public ErrorCodeMsg cancel(int currentSceneId, Object... firstRequiredParams) {
        try {
            Log.d(TAG, "cancel " + currentSceneId);
            if (tokens != null && tokens.size() > 0) {
                Iterator<String> iterator = tokens.iterator();
                while (iterator.hasNext()) {
                    PPS.releaseResource(iterator.next());
                    iterator.remove();
                }
                PPS.recycle();
                return new ErrorCodeMsg(1);
            } else {
                return new ErrorCodeMsg(-3);
            }
        } catch (Throwable throwable) {
            throwable.printStackTrace();
            return new ErrorCodeMsg(-2);
        }
    }

    @Override
    public String getName() {
        return "MTKResourceInteractor";
    }

    @Override
    public String getSimpleName() {
        return "mtk";
    }


}

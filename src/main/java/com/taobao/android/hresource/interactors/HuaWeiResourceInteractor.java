/*
 * Maps submit and cancel scene ids to IAwareAppSdk scene notifications: submit enters a scene and
 * cancel leaves it. querySystemStatus, updateSceneStatus and applyResource do nothing.
 * Registration is kept in a static flag shared by all instances. works() registers with a fixed
 * package name, and submit retries with the caller's package name while the flag is false. cancel
 * notifies without checking the flag.
 */
package com.taobao.android.hresource.interactors;

import android.util.Log;

import com.huawei.emui.hiexperience.iaware.sdk.appsdk.IAwareAppSdk;
import com.taobao.android.hresource.callback.SystemStatusCallback;
import com.taobao.android.hresource.model.ResourceInfo;
import com.taobao.android.hresource.model.SceneStatus;
import com.taobao.tao.log.TLog;

public class HuaWeiResourceInteractor implements ResourceInteractor {

    /**
     * One SDK object per process, shared by every instance together with the static registered
     * flag.
     */
    private final static IAwareAppSdk IAWARE_APP_SDK = new IAwareAppSdk();
    private static boolean registered = false;

    public HuaWeiResourceInteractor() {
        Log.d(TAG, "create HuaWeiResourceInteractor");
    }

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
        return "";
    }

    /**
     * Stores the registration result in registered, so a success here lets submit skip its own
     * registration; any Throwable makes this return false.
     */
    @Override
    public boolean works() {
        try {
            registered = IAWARE_APP_SDK.registerApp("com.taobao.taobao");
            return registered;
        } catch (Throwable throwable) {
            throwable.printStackTrace();
            return false;
        }

    }


    private static final String TAG = "HuaWeiResource";
    private static final int SCENE_APP_START = 1;
    private static final int SCENE_WINDOW_SWITCH = 2;
    private static final int SCENE_DATA_TRANSFER = 3;
    private static final int SCENE_LOADING = 4;
    private static final int SCENE_IMAGE_OR_VIDEO_PROCESSING = 5;
    private static final int SCENE_SEND_OR_RECEIVE_MESSAGE = 6;
    private static final int SCENE_USING_CAMERA = 7;
    private static final int STATUS_IN = 1;
    private static final int STATUS_OUT = 2;

    @Override
    public ErrorCodeMsg submit(int sceneId, String sceneDetail, String pkgName, String className, Object... firstRequiredParams) {
        try {
            TLog.logd(TAG, "", "submit sceneId:" + sceneId);
            if (!registered) {
                TLog.logd(TAG, "", "call IAWARE_APP_SDK registerApp");
                registered = IAWARE_APP_SDK.registerApp(pkgName);
            }
            if (registered) {
                // Scene ids other than 1, 16 and 17 fall back to window switch; for example,
                // sceneId 5 notifies scene 2 with STATUS_IN and returns code 1.
                int scene = SCENE_WINDOW_SWITCH;

                if (sceneId == 1) {
                    scene = SCENE_APP_START;
                } else if (sceneId == 17) {
                    // Scene 17 returns code 2 without any SDK call, and cancel does the same.
                    return new ErrorCodeMsg(2);
                } else if (sceneId == 16) {
                    scene = SCENE_USING_CAMERA;
                }
                TLog.logd(TAG, "", "invoke huawei sdk, sceneId = " + scene);
                IAWARE_APP_SDK.notifyAppScene(scene, STATUS_IN);
                return new ErrorCodeMsg(1);
            } else {
                TLog.logd(TAG, "", "after call IAWARE_APP_SDK registerApp again, still not registered, return failed");
                return new ErrorCodeMsg(-11);
            }
        } catch (Throwable throwable) {
            throwable.printStackTrace();
            return new ErrorCodeMsg(-2);
        }
    }

    @Override
    public ErrorCodeMsg cancel(int sceneId, Object... firstRequiredParams) {
        try {
            Log.d(TAG, "cancel sceneId:" + sceneId);
            // The incoming scene id is mapped the same way submit maps it, so the entered scene is exited.
            int scene = SCENE_WINDOW_SWITCH;
            if (sceneId == 1) {
                scene = SCENE_APP_START;
            } else if (sceneId == 17) {
                return new ErrorCodeMsg(2);
            } else if (sceneId == 16) {
                scene = SCENE_USING_CAMERA;
            }
            IAWARE_APP_SDK.notifyAppScene(scene, STATUS_OUT);
            return new ErrorCodeMsg(1);
        } catch (Exception e) {
            e.printStackTrace();
            return new ErrorCodeMsg(-2);
        }
    }

    @Override
    public String getName() {
        return "HuaWeiResourceInteractor";
    }

    @Override
    public String getSimpleName() {
        return "huawei";
    }


}

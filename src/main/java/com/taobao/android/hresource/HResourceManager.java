/*
 * Singleton that turns page entries, tab switches and explicit scene requests into submit and
 * cancel calls on AgentResourceInteractor, tracking one current scene. initWithContext runs its
 * setup once. It creates HResourceEnv and registers this object as the status listener, then,
 * unless told to delay, hooks tab changes and pulls the remote switch. openStatus is set only
 * through onStatusChanged and gates submit, cancel and enterScene. Entering a different scene
 * cancels the old one before submitting the new one.
 */
package com.taobao.android.hresource;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import com.taobao.android.hresource.callback.SystemStatusCallback;
import com.taobao.android.hresource.interactors.AgentResourceInteractor;
import com.taobao.android.hresource.interactors.ErrorCodeMsg;
import com.taobao.android.hresource.interactors.ResourceInteractor;
import com.taobao.android.hresource.model.ResourceInfo;
import com.taobao.android.hresource.model.SceneStatus;
import com.taobao.tao.navigation.ITBOnTabChangeListener;
import com.taobao.tao.navigation.Navigation;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

public class HResourceManager implements ResourceInteractor, HResourceEnv.StatusListener {

    /**
     * Scene 0 means no active scene: enterScene refuses it, and enterPage resets currentScene to
     * it.
     */
    private static final int SCENE_ACTIVITY_DESTROY = 0;
    private static final String TAG = "HResourceManager";

    private final AtomicBoolean initStatus = new AtomicBoolean(false);
    /**
     * Starts false, so nothing is submitted until HResourceEnv reports true, either from the prefs
     * or from the remote config.
     */
    private final AtomicBoolean openStatus = new AtomicBoolean(false);

    /**
     * Holds the id of the active scene, or 0 when no scene is active.
     */
    private final AtomicInteger currentScene = new AtomicInteger(0);
    //用于获取packageName，没有initWithContext之前为null
    private String packageName;


    private static final boolean DEBUG = false;

    private HResourceEnv hResourceEnv;

    private HResourceManager() {

    }

    /**
     * Holder idiom: INSTANCE is built when getInstance first touches Holder, and the JVM runs
     * class initialization once and thread-safely.
     */
    public static class Holder {
        private static final HResourceManager INSTANCE = new HResourceManager();

        private Holder() {
        }
    }

    /**
     * Called by HResourceEnv from setListener and on each remote change. Turning the switch off
     * does not clear currentScene; later cancel calls just return null.
     */
    @Override
    public void onStatusChanged(boolean isOpen) {
        boolean oldOpenStatus = openStatus.getAndSet(isOpen);
        Log.e(TAG, "onStatusChanged, old=" + oldOpenStatus + ", new=" + isOpen);
    }

    public static HResourceManager getInstance() {
        return Holder.INSTANCE;
    }

    public void initWithContext(Context context) {
        initWithContext(context, false);
    }

    public void initWithContext(Context context, boolean delay) {
        Log.d(TAG, "initWithContext");
        // Only the first call does the setup. Later calls are ignored, even with another context
        // or delay value.
        if (initStatus.compareAndSet(false, true)) {
            packageName = context.getPackageName();
            Log.d(TAG, "packageName: " + packageName);
            hResourceEnv = new HResourceEnv(context.getApplicationContext());
            // 记录状态变更
            hResourceEnv.setListener(HResourceManager.this);

            // With delay=true, the caller must later call intTabListener and pullOrangeSwitch
            // itself. Until then, openStatus keeps the stored value that setListener reported.
            if(!delay){
                intTabListener();
                hResourceEnv.pullOrangeSwitch();
            }
        }
    }

    public void intTabListener(){
        // Maps bottom tab indexes 0 to 4 to whitelisted class names, so a tab switch goes through
        // enterPage like a page entry. Any other index does nothing.
        Navigation.addOnTabChangeListener(new ITBOnTabChangeListener() {
            @Override
            public void onTabChanged(int index, String tabName) {
                switch (index){
                    case 0:
                        enterPage("com.taobao.tao.homepage.HomepageFragment", System.currentTimeMillis());
                        break;

                    case  1:
                        enterPage("com.taobao.wetao.home.WeTaoTNodeMainFragment", System.currentTimeMillis());
                        break;


                    case  2:
                        enterPage("com.taobao.message.category.MsgCenterCategoryFragment", System.currentTimeMillis());
                        break;

                    case  3:
                        enterPage("com.taobao.android.trade.cart.CartFragment", System.currentTimeMillis());
                        break;

                    case  4:
                        // Both MyTaoBaoActivity and MyTaobaoFragment map to the same value, so
                        // this gives scene 7.
                        enterPage("com.taobao.tao.mytaobao.MyTaoBaoActivity", System.currentTimeMillis());
                        break;
                }
            }
        });
    }


    public void pullOrangeSwitch() {
        // hResourceEnv stays null until initWithContext has run.
        hResourceEnv.pullOrangeSwitch();
    }

    /**
     * Does nothing before init. A page outside the whitelist cancels the current scene and resets
     * currentScene to 0. For "18|首页" this enters scene 18 with the detail "进入 首页".
     */
    public void enterPage(String resumePageName, long pageEnteredTime) {
        //除了白名单内的其他页面均进行取消提交
        if (hResourceEnv != null) {
            if (hResourceEnv.getActivityWhiteList().containsKey(resumePageName) == false) {
                // getAndSet(0) reads and clears the scene in one step. While the switch is off,
                // currentScene is left as it is.
                if (currentScene.get() > 0 && openStatus.get()) {
                    cancel(currentScene.getAndSet(0));
                }
            } else {
                String sceneidPageName = hResourceEnv.getActivityWhiteList().get(resumePageName);
                // For example, "10|宝贝详情页面" splits into ["10", "宝贝详情页面"], giving scene 10. A value
                // without '|' makes the [1] access throw, and a non-numeric id makes parseInt
                // throw.
                String[] sceneidAndPageName = sceneidPageName.split(HResourceEnv.SPLIT_PATTERN);
                enterScene(Integer.parseInt(sceneidAndPageName[0]), "进入 " + sceneidAndPageName[1] , resumePageName);
            }
        }
    }

    public void idlePage(Activity activity){

    }




    @Override
    public void querySystemStatus(SystemStatusCallback callback) {
        // These three calls go straight to AgentResourceInteractor without checking initStatus or
        // openStatus, unlike submit and cancel.
        AgentResourceInteractor.getInstance().querySystemStatus(callback);
    }

    @Override
    public void updateSceneStatus(SceneStatus sceneStatus) {
        AgentResourceInteractor.getInstance().updateSceneStatus(sceneStatus);
    }

    @Override
    public boolean applyResource(ResourceInfo info) {
        return AgentResourceInteractor.getInstance().applyResource(info);
    }

    @Override
    public String getName() {
        return null;
    }

    @Override
    public String getSimpleName() {
        return null;
    }

    @Override
    public boolean works() {
        return false;
    }

    public boolean enterScene(int newSceneId) {
        // Overloads fill in a null detail and then an empty page name.
        return enterScene(newSceneId, null);
    }
    public boolean enterScene(int newSceneId, String detail) {
        return enterScene(newSceneId, detail, "");
    }
    /**
     * Trace: with current scene 10, enterScene(18) cancels 10, stores 18, submits 18 and returns
     * true. A second enterScene(18) only logs and returns false. The submit result is not checked,
     * so true means a submit was issued, not that it was accepted.
     */
    public boolean enterScene(int newSceneId, String detail, String resumePageName) {
        //场景 0 不提交
        if(newSceneId == SCENE_ACTIVITY_DESTROY){
            return false;
        }
        if (initStatus.get() && openStatus.get()) {
            int oldSceneId = currentScene.get();
            //不能重复进入相同场景
            if (oldSceneId != newSceneId) {
                if (oldSceneId > 0) {
                    //每次提交之前需要针对旧值进行取消操作（取消提交）
                    cancel(currentScene.get());
                }
                //更新取消提交完成后，更新currentScene
                currentScene.getAndSet(newSceneId);
                Log.d(TAG, "enterScene: " + newSceneId + " detail: " + detail + " at: " + System.currentTimeMillis());
                submit(newSceneId, detail, packageName, resumePageName);
                return true;
            }
            Log.w(TAG, "enterScene failed, oldSceneId == newSceneId, sceneId = " + newSceneId);

        } else {
            Log.w(TAG, "enterScene failed, OPEN_STATUS=" + openStatus.get());
        }
        return false;
    }

    @Override
    public ErrorCodeMsg submit(int sceneId, String detail, String packageName, String resumePageName, Object... args) {
        // Returns null when the switch is off; otherwise it returns whatever the interactor
        // returns.
        if(openStatus.get()) {
            return AgentResourceInteractor.getInstance().submit(sceneId, detail, packageName, resumePageName, args);
        }
        return null;
    }

    @Override
    public ErrorCodeMsg cancel(int sceneId, Object... args) {
        // Like submit, this returns null while the switch is off, so an old scene is not cancelled
        // at the agent then.
        if(openStatus.get()) {
            return AgentResourceInteractor.getInstance().cancel(sceneId, args);
        }
        return null;
    }

    /**
     * Empty body, so calls have no effect.
     */
    public void report(String tag, String method, String info) {
    }

    @Override
    public String getVersion() {
        return AgentResourceInteractor.getInstance().getVersion();
    }
}

/*
 * Starts the app process. After the parent class's injection, onCreate sets up globals,
 * configuration, environment and package info, then runs the launcher. In the main process only,
 * it registers app-status, network, navigation and UI defaults, logging the time each step took. A
 * tool proxy obtained afterwards receives the terminate, low-memory, trim-memory and configuration
 * callbacks. A navigation preprocessor makes URLs marked needLogin=true wait for login when no
 * session is valid, then reopens them.
 */
package com.valrinor.hshomepage;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.taobao.windvane.config.WVConfigManager;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.multidex.MultiDex;

import com.billy.cc.core.component.CC;
import com.allemex.businessimpl.common.HSGallery;
import com.allemex.businessimpl.widget.HSRefreshHeader;
import com.valrinor.hshomepage.component.MainInjector;
import com.valrinor.hshomepage.flutter.HsFlutterNav;
import com.valrinor.hsprofile.UserProfileManager;
import com.valrinor.hsprofileapi.IHSProfileApi;
import com.valrinor.hstool.HSToolManager;
import com.valrinor.hstoolv1.HSToolV1Manager;
import com.valrinor.hstoolv1.interf.HSToolV1ApplicationProxy;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.constant.SpinnerStyle;
import com.scwang.smartrefresh.layout.footer.BallPulseFooter;
import com.talvario.android.common.ApiCenter;
import com.talvario.appinfo.AppConfig;
import com.talvario.appinfo.AppEnvironment;
import com.talvario.appinfo.AppGlobals;
import com.talvario.appinfo.AppPackageInfo;
import com.talvario.base.utils.ActivityHelper;
import com.talvario.cc.CCManager;
import com.talvario.hsloginapi.IHSLoginApi;
import com.talvario.hsloginapi.ext.SimpleLoginCallback;
import com.talvario.launcher.AppLauncher;
import com.talvario.receiver.NetStateChangeReceiver;
import com.talvario.utils.AppUtil;
import com.talvario.utils.LaunchUtil;
import com.taobao.android.nav.Nav;
import com.ut.mini.module.appstatus.UTAppStatusCallbacks;
import com.ut.mini.module.appstatus.UTAppStatusMonitor;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Method;

import javax.inject.Inject;

import dagger.hilt.android.HiltAndroidApp;

@HiltAndroidApp
public class ScaffoldApplication extends Hilt_ScaffoldApplication {
    public String TAG = "ScaffoldApplication";

    /**
     * Filled during super.onCreate() by the parent class's injection.
     */
    @Inject
    public MainInjector mainInjector;
    /**
     * Created near the end of onCreate; the terminate, memory and configuration callbacks forward
     * to it, so they rely on onCreate having run.
     */
    public HSToolV1ApplicationProxy mHSApplicationProxy;
    public int acCount = 0;

    @Override
    public void attachBaseContext(Context base) {
        // Installed right after the base context is attached, before onCreate runs and before
        // classes from secondary dex files are needed.
        super.attachBaseContext(base);
        MultiDex.install(base);
    }

    @Override
    public void onCreate() {
        long time = System.currentTimeMillis();
        // Performs injection, so it must precede anything that reads injected fields;
        // AppGlobals.init follows immediately because later steps such as initApp read AppGlobals.
        super.onCreate();
        AppGlobals.init(this);
        AppConfig.init(false, false, true);
        // Must follow AppConfig.init, since it reads AppConfig.inDevelop(), and must precede the
        // clearing of the first-launch flag below.
        chooseEnvironment();
        AppPackageInfo.init("valrinor", "32611361", "32611361", "60045032", "60000");
        AppLauncher.INSTANCE.init();
        initApp();

        // The flag is cleared only after chooseEnvironment has read it, so only the very first
        // launch of a development build switches to STAGE.
        if (LaunchUtil.firstLaunch()) {
            LaunchUtil.updateFirstLaunch(false);
        }
        mHSApplicationProxy = HSToolV1Manager.INSTANCE.obtainHSToolV1Application(this);
        mHSApplicationProxy.onCreate();
        if (AppConfig.isPrintLog()) {
            // Milliseconds since the start of onCreate, logged only when log printing is enabled.
            Log.d(TAG, "onCreate: process " + AppUtil.getProcessName(this) +
                    " application waste " + (System.currentTimeMillis() - time) + "毫秒");
        }
    }

    @Override
    public void onTerminate() {
        super.onTerminate();
        // Undoes the receiver registration made in initApp, then forwards to the proxy.
        NetStateChangeReceiver.unregisterReceiver(this);
        mHSApplicationProxy.onTerminate();
    }

    /**
     * 初始化应用，主进程才做的初始化
     */
    public final void initApp() {
        // 判断主进程
        if (!AppGlobals.isMainProcess()) {
            // Other processes skip every step below, including the timing logs.
            Log.v(TAG, "initApp not main process");
            return;
        }

        // Only the foreground switch does any work: each time the app comes to the foreground, the
        // profile API logs the user. The other callbacks are empty.
        UTAppStatusMonitor.getInstance().registerAppStatusCallbacks(new UTAppStatusCallbacks() {
            @Override
            public void onActivityStarted(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {

            }

            @Override
            public void onActivityPaused(Activity activity) {

            }

            @Override
            public void onActivityResumed(Activity activity) {

            }

            @Override
            public void onActivityDestroyed(Activity activity) {

            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {

            }

            @Override
            public void onActivityCreated(Activity activity, Bundle bundle) {

            }

            @Override
            public void onSwitchForeground() {
                ApiCenter.get(IHSProfileApi.class).logUser();
            }

            @Override
            public void onSwitchBackground() {

            }
        });
        // Starts the clock for cost(); each cost call below logs the time since the previous call,
        // so each value covers only the step just before it.
        start = System.currentTimeMillis();
        //注册网络监听
        NetStateChangeReceiver.registerReceiver(this);
        cost("NetStateChangeReceiver");
        //注册登录拦截器
        initNavLoginIntercept();
        cost("initNavLoginIntercept");
        HsFlutterNav.init(this);
        cost("HsFlutterNav");
        //更新webview 配置
        WVConfigManager.getInstance().updateConfig(WVConfigManager.WVConfigUpdateFromType.WVConfigUpdateFromTypeAppActive);
        cost("WVConfigManager");
        initSmartRefreshLayout();
        cost("initSmartRefreshLayout");
        //初始化用户信息
        UserProfileManager.getInstance().initUserProfile();
        cost("initUserProfile");

        //init Gallery
        HSGallery.initGallery();
        cost("HSGallery");
        HSToolManager.INSTANCE.init();
        cost("HSTool");
        HSToolV1Manager.INSTANCE.init();
        cost("HSToolV1Manager");
        //Android P的隐藏api弹窗屏蔽
        closeAndroidPDialog();
        cost("closeAndroidPDialog");
        //cc组件调试配置
        registerCCComponents();
        cost("registerCCComponents");

        // The debug component call and its timing happen only when debug tools are enabled.
        if (AppConfig.debugToolEnable()) {
            CCManager.call("debug", "onCreate", null);
            cost("debug");
        }
    }


    @Override
    public void onLowMemory() {
        super.onLowMemory();
        mHSApplicationProxy.onLowMemory();
    }

    @Override
    public void onTrimMemory(int level) {
        super.onTrimMemory(level);
        mHSApplicationProxy.onTrimMemory(level);
    }

    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        mHSApplicationProxy.onConfigurationChanged(newConfig);
    }


    /**
     * 选择环境。
     */
    public final void chooseEnvironment() {
        // Switches to STAGE only on the first launch of a development build; otherwise the
        // environment is left as it is.
        if (AppConfig.inDevelop() && LaunchUtil.firstLaunch()) {
            AppEnvironment.changeEnv(AppEnvironment.Env.STAGE);
        }
    }


    /**
     * 开启cc组件的调试日志
     */
    public final void registerCCComponents() {
        // CC debug and verbose logging follow the same log-printing switch as the timing logs.
        if (AppConfig.isPrintLog()) {
            CC.enableDebug(true);
            CC.enableVerboseLog(true);
        }
    }

    /**
     * 初始化 二跳登录拦截器
     */
    public final void initNavLoginIntercept() {
        // A failure while registering is only printed, and navigation then proceeds without the
        // login check.
        try {
            Nav.registerPreprocessor(new Nav.RedirectNavPreprocessor() {
                @Override
                public boolean beforeNavTo(Intent intent) {
                    // This single-argument variant always returns false and does nothing else.
                    return false;
                }

                @Override
                public boolean beforeNavTo(final Nav nav, final Intent intent) {
                    try {
                        Uri uri = intent.getData();
                        if (uri != null) {
                            String uriStr = uri.toString();
                            // Plain substring test, so the marker matches anywhere in the URI
                            // text, including inside another parameter's value.
                            if (!TextUtils.isEmpty(uriStr) && uriStr.contains("needLogin=true")) {
                                //没有登录，需要先登录
                                if (!ApiCenter.get(IHSLoginApi.class).isSessionValid()) {
                                    final String rewriteUrl = uriStr.replaceAll("needLogin=true", "");
                                    intent.setData(Uri.parse(""));
                                    nav.allowLoopback();
                                    ApiCenter.get(IHSLoginApi.class).login(new SimpleLoginCallback() {
                                        @Override
                                        public void onLoginSuccess() {
                                            Activity activity = ActivityHelper.getCurrentActivity();
                                            Context context = activity == null ? ScaffoldApplication.this : activity;
                                            Nav.from(context).toUri(rewriteUrl);

                                        }
                                    });
                                    // This is the only path that returns false; a null URI, a
                                    // missing marker, a valid session or a caught error all reach
                                    // return true.
                                    return false;
                                }
                            }
                        }
                    } catch (Throwable throwable) {
                        Log.e(TAG, throwable.toString());
                    }
                    return true;
                }
            });
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * android p的反射hook 问题
     */
    public static void closeAndroidPDialog() {
        // On API 28 and later, first makes the package-parser constructor accessible, then sets
        // the activity thread's mHiddenApiWarningShown field to true. Each reflective step has its
        // own catch, so a failure in the first does not skip the second.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            try {
                Class<?> classPackage = Class.forName("android.content.pm.PackageParser$Package");
                Constructor<?> declaredConstructor = classPackage.getDeclaredConstructor(String.class);
                declaredConstructor.setAccessible(true);
            } catch (Exception e) {
                e.printStackTrace();
            }
            try {
                Class<?> cls = Class.forName("android.app.ActivityThread");
                Method declaredMethod = cls.getDeclaredMethod("currentActivityThread");
                declaredMethod.setAccessible(true);
                Object activityThread = declaredMethod.invoke(null);
                Field mHiddenApiWarningShown = cls.getDeclaredField("mHiddenApiWarningShown");
                mHiddenApiWarningShown.setAccessible(true);
                mHiddenApiWarningShown.setBoolean(activityThread, true);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 初始化 SmartRefreshLayout
     */
    public static void initSmartRefreshLayout() {
        //设置全局的Header构建器
        SmartRefreshLayout.setDefaultRefreshHeaderCreator((context, layout) -> {
            //全局设置（优先级最低）
            return new HSRefreshHeader(context);
        });
        //设置全局的Footer构建器
        SmartRefreshLayout.setDefaultRefreshFooterCreator((context, layout) -> {
            //使用 BallPulseFooter
            return new BallPulseFooter(context).setAnimatingColor(Color.BLACK).setNormalColor(Color.BLACK).setSpinnerStyle(SpinnerStyle.Scale);
        });
    }

    /**
     * Millisecond time of the last cost() checkpoint; set in initApp before the first timed step.
     */
    public long start;

    /**
     * for start cost analysis.
     *
     * @param moduleName name of the module that was just initialized
     */
    public final void cost(String moduleName) {
        // With start at 1,000 and the network receiver done at 1,012, this logs
        // "NetStateChangeReceiver cost 1:12". The clock is then read again for the reset, so time
        // spent logging counts toward the next step.
        Log.i("LAUNCH_COST", moduleName + " cost 1:" + (System.currentTimeMillis() - start));
        start = System.currentTimeMillis();
    }


}

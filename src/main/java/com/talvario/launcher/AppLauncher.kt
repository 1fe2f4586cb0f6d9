/*
 * Runs the application's startup sequence of SDK initialisations in a fixed order and logs how
 * long each step takes. init reads one shared parameter map and hands it to small per-SDK helpers.
 * Most steps run synchronously, but Accs and push setup are deferred onto an IO thread. APM and
 * Olympic setup is gated on APMSampleUtil.condition(), and a final block runs only in the main
 * process. The mutable start timestamp is shared by init and cost, so a step is timed separately
 * only when a cost call follows it.
 */
package com.talvario.launcher

import android.app.Application
import android.content.Intent
import android.content.IntentFilter
import android.util.Log

import androidx.collection.ArrayMap

import com.allemex.businessimpl.common.HSMonitorImpl
import com.allemex.vip.HSVip
import com.valrinor.android.push.PushCenter
import com.valrinor.hsdesign.HSDesignNav
import com.valrinor.video.HSVideo
import com.talvario.android.common.ApiCenter
import com.talvario.appinfo.AppEnvironment
import com.talvario.appinfo.AppGlobals
import com.talvario.appinfo.AppPackageInfo
import com.talvario.downloader.TalvarioDownloadManager
import com.talvario.hsloginapi.IHSLoginApi
import com.talvario.launcher.init.InitAPM
import com.talvario.launcher.init.InitAccs
import com.talvario.launcher.init.InitBrowser
import com.talvario.launcher.init.InitCrashReporter
import com.talvario.launcher.init.InitNav
import com.talvario.launcher.init.InitNetwork
import com.talvario.launcher.init.InitOlympic
import com.talvario.launcher.init.InitOrange
import com.talvario.launcher.init.InitPhenix
import com.talvario.launcher.init.InitTlog
import com.talvario.launcher.init.InitUT
import com.talvario.launcher.init.InitWindVane
import com.talvario.launcher.util.APMSampleUtil
import com.talvario.rxpack.RxSchedulers
import com.talvario.uploader.TalvarioUploadManager
import com.taobao.alivfsadapter.InitAVFS
import com.taobao.mtop.MtopWVPluginRegister
import com.taobao.wireless.security.sdk.SecurityGuardManager

import java.io.IOException
import java.util.HashMap
import java.util.concurrent.TimeUnit

import net.danlew.android.joda.ResourceZoneInfoProvider
import net.danlew.android.joda.TimeZoneChangedReceiver

import org.joda.time.DateTimeZone

object AppLauncher {
    /**
     * Millisecond timestamp of the last checkpoint; init sets it first and cost resets it after
     * each log line.
     */
    var start: Long = 0
    /**
     * 最开始的初始化
     */

    fun init() {
        // Set before security init so the first cost reading covers only initSecurityManager.
        start = System.currentTimeMillis()
        val application = AppGlobals.getApplication()
        AppLauncher.initSecurityManager(application, null)
        cost("initSecurityManager")
        // The same map instance goes to every step below, including the deferred push setup, which
        // reads ttid from it.
        val params = LauncherParam.getParams("InitBasicParam")

        // Accs and then push run in one task 2000 ms later on an IO thread; they are not timed by
        // cost, and the steps below do not wait for them.
        RxSchedulers.runIO(Runnable {
            val context = AppGlobals.getApplication()
            initAccs(context)

            //推送SDK
            initPush(AppGlobals.getApplication(), params)
        }, 2000, TimeUnit.MILLISECONDS)

        initAVFS(AppGlobals.getApplication(), params)
        cost("initAVFS")
        //网络init
        initNetwork(AppGlobals.getApplication(), params)
        cost("initNetwork")
        //配置init
        initOrange(AppGlobals.getApplication(), params)
        cost("initOrange")
        //日志SDK
        initTLog(AppGlobals.getApplication(), params)
        cost("initTLog")

        //埋点SDK
        initUT(AppGlobals.getApplication(), params)
        cost("initUT");

        //崩溃上报
        initCrashReporter(AppGlobals.getApplication(), params)
        cost("initCrashReporter");

        //导航init
        initNav(AppGlobals.getApplication(), params)
        cost("initNav");

        // Sits outside the main-process block, but initLogin makes its own main-process check.
        initLogin(AppGlobals.getApplication(), params)
        cost("initLogin")

        // When the condition is false, neither APM nor Olympic is set up and neither cost line is
        // logged.
        if (APMSampleUtil.condition()) {
            //apm
            InitAPM().init(AppGlobals.getApplication(), params)
            cost("InitAPM")

            InitOlympic().init(AppGlobals.getApplication(), params)
            cost("InitOlympic")
        }


        // Other processes get only the steps above; everything in this block runs in the main
        // process only.
        if (AppGlobals.isMainProcess()) {


            //混合容器init
            initWindvane(AppGlobals.getApplication(), params)
            cost("initWindvane")
            //图片库
            initPhenix(AppGlobals.getApplication(), params)
            cost("initPhenix")


            initJodaTime(AppGlobals.getApplication())
            cost("initJodaTime")
            HSVip.init()
            cost("initHSVip")

            HSDesignNav.initNav()
            cost("initHSDesignNav")
            initDownloader()
            cost("initDownloader")
            //上传SDK
            initUploader(AppGlobals.getApplication(), params)
            cost("initUploader")
            // No cost call follows, so the video setup time is never logged.
            HSVideo.init(AppGlobals.getApplication())
        }
    }

    fun initCrashReporter(
        application: Application,
        params: HashMap<String?, Any?>?,
    ) {
        InitCrashReporter.init(application, params)
    }

    /**
     * A missing ttid entry reaches PushCenter as null, because the map lookup returns null and the
     * nullable cast keeps it.
     */
    fun initPush(application: Application, params: HashMap<String?, Any?>) {
            PushCenter.init(
                application,
                AppEnvironment.getCurrentEnvIndex(),
                AppPackageInfo.getAppkey(),
                params["ttid"] as String?
            )
    }


    fun initNetwork(application: Application, params: HashMap<String?, Any?>?) {

        InitNetwork.init(application, params)
    }

    fun initPhenix(application: Application, params: HashMap<String?, Any?>?) {
        // Repeats the main-process check made in init, so a direct call from another process does
        // nothing.
        if (AppGlobals.isMainProcess()) {
            //图片框架
            InitPhenix().init(application, params)
        }
    }

    fun initLogin(application: Application, params: HashMap<String?, Any?>?) {
        if (AppGlobals.isMainProcess()) {

            // With only the interface's default init, this call does nothing.
            val iLoginApi = ApiCenter.get(IHSLoginApi::class.java)
            iLoginApi.init()
        }
    }

    fun initUT(application: Application, params: HashMap<String?, Any?>?) {
        //埋点
        InitUT().init(application)
    }

    fun initTLog(application: Application, params: HashMap<String?, Any?>?) {
        InitTlog().init(application, params)
    }

    fun initWindvane(application: Application, params: HashMap<String?, Any?>?) {
        // Failures in InitWindVane are printed and swallowed so the browser setup and plugin
        // registration still run; those two calls are not guarded.
        try {
            InitWindVane().init(application, params)
        } catch (throwable: Throwable) {
            throwable.printStackTrace()
        }
        //容器
        InitBrowser().init(application)
        MtopWVPluginRegister.register()


    }

    fun initSecurityManager(application: Application, params: HashMap<String?, Any?>?) {
        //安全
        // 开始初始化
        val code: Int = SecurityGuardManager.getInitializer().initialize(application)
        // A result of 0 counts as success; either way the outcome is only logged and startup
        // continues.
        if (code == 0) {
            Log.v("securityGuard", "securityGuard init succeed!")
        } else {
            Log.v("securityGuard", "securityGuard init failed!")
        }
    }

    fun initAVFS(application: Application, params: HashMap<String?, Any?>?) {
        InitAVFS().init(application, params)
    }

    fun initAccs(application: Application) {
        InitAccs().init(application)
    }

    fun initOrange(application: Application, params: HashMap<String?, Any?>?) {
        InitOrange().init(application, params)
    }

    fun initNav(application: Application, params: HashMap<String?, Any?>?) {
        InitNav().init(application, params)
    }

    /**
     * 初始化下载SDK
     */
    fun initDownloader() {
        TalvarioDownloadManager.getInstance().init()
    }

    fun initUploader(application: Application, params: HashMap<String?, Any?>) {
        // The options carry a fixed bizCode and the userId from params, which is null when that
        // entry is absent; the monitor is attached after init.
        val options = ArrayMap<String, Any?>()
        options["bizCode"] = "valrinor_app"
        options["userId"] = params["userId"]
        TalvarioUploadManager.getInstance().init(options)
        TalvarioUploadManager.getInstance().setMonitor(HSMonitorImpl.getInstance())
    }

    fun initJodaTime(application: Application) {
        // If the zone provider cannot be created, the IOException is ignored and the receiver
        // below is still registered.
        try {
            DateTimeZone.setProvider(ResourceZoneInfoProvider(application))
        } catch (ignored: IOException) {
        }
        // 如果时区变化，重置joda新的时区
        application.registerReceiver(
            TimeZoneChangedReceiver(),
            IntentFilter(Intent.ACTION_TIMEZONE_CHANGED)
        )
    }

    /**
     * Logs the elapsed time since start, then resets start. For example, with start at 1000 and
     * the clock at 1250, cost("initNetwork") logs "initNetworkcost 1:250" and sets start to 1250.
     */
    fun cost(moduleName: String) {
        Log.i(
            "LAUNCH_COST",
            moduleName + "cost 1:" + (System.currentTimeMillis() - start)
        )
        start = System.currentTimeMillis()
    }
}

/*
 * Configures the performance monitor at startup. init copies five entries from the shared launcher
 * map into a fresh map, marks the splash page as excluded and the home page as included, sets the
 * DynamicConstants feature flags and the TBAPMConstants switches, and then runs the two monitor
 * initializers. All flags are set before either initializer runs.
 */
package com.talvario.launcher.init;

import android.app.Application;

import com.talvario.appinfo.AppConfig;
import com.talvario.appinfo.AppGlobals;
import com.taobao.monitor.adapter.OtherAppApmInitiator;
import com.taobao.monitor.adapter.TBAPMAdapterLauncherPart2;
import com.taobao.monitor.adapter.common.TBAPMConstants;
import com.taobao.monitor.impl.common.DynamicConstants;
import com.taobao.monitor.impl.common.PageVisibleAlgorithm;
import com.taobao.monitor.impl.processor.launcher.PageList;
import com.taobao.monitor.logger.Logger;

import java.util.HashMap;

/**
 * 描述:阿里云APM性能检测初始化
 */

public class InitAPM {

    /**
     * paramsSrc is expected to hold the LauncherParam keys; a missing key just becomes null, but
     * an entry of the wrong type fails the String casts with ClassCastException.
     */
    public void init(Application application, HashMap<String, Object> paramsSrc) {

        //开启APM日志
        Logger.setDebug(AppConfig.isPrintLog());
        //ta-apm 公参
        HashMap<String, Object> params = new HashMap<String, Object>();
        // deviceId and process are copied without a cast, so an entry of any type passes through.
        params.put("deviceId", paramsSrc.get("deviceId"));
        params.put("onlineAppKey", (String) paramsSrc.get("onlineAppKey"));
        params.put("appVersion", (String) paramsSrc.get("appVersion"));
        params.put("ttid", (String) paramsSrc.get("ttid"));
        params.put("process", paramsSrc.get("process"));

        /** 黑名单配置. */
        PageList.addBlackPage("com.talvario.splash.activity.SplashActivity");
        /** 白名单配置. */
        PageList.addWhitePage("com.valrinor.hshomepage.MainActivity");

        //非客户端初始化的APM
        initDynamicConstants();
        TBAPMConstants.needTBExecutor = false; // 线程池
        TBAPMConstants.needOrange = false;// orange
        TBAPMConstants.open = false; // 电商监控暂不开启

        TBAPMConstants.defaultPageVisibleAlgorithm = PageVisibleAlgorithm.SHADOW;


        //初始化客户端启动时间结束之后的时机
        TBAPMAdapterLauncherPart2 tbApmAdapterLauncherPart2 = new TBAPMAdapterLauncherPart2();
        // This part is given the global application and no parameters, while the initiator below
        // gets the application passed in along with the copied map.
        tbApmAdapterLauncherPart2.init(AppGlobals.getApplication(), null);

        OtherAppApmInitiator otherAppApmInitiator = new OtherAppApmInitiator();
        otherAppApmInitiator.init(application, params);

    }


    /**
     * Only writes static flags, so calling it again just rewrites the same values. Page load,
     * image, network, launcher and shadow-algorithm data are turned on; pop, weex and fragment
     * data are turned off.
     */
    public final void initDynamicConstants() {
        /**
         * 页面加载是否开启(对应各端指标数据获取)
         */
        DynamicConstants.needPageLoad = true;
        /**
         * pop页面加载是否开启(对应各端指标数据获取)
         */
        DynamicConstants.needPageLoadPop = false;
        /**
         * photo质量数据是否开启
         */
        DynamicConstants.needImage = true;
        /**
         * 网络数据是否开启
         */
        DynamicConstants.needNetwork = true;
        /**
         * 页面内 weex 相关数据是否开启
         */
        DynamicConstants.needWeex = false;
        /**
         * appLaunch setup 一类的是否开启
         */
        DynamicConstants.needLauncher = true;
        /**
         * Fragment 首屏
         */
        DynamicConstants.needFragment = false;
        /**
         * pop Fragment 首屏
         */
        DynamicConstants.needFragmentPop = false;
        /**
         * 是否需要阴影算法
         */
        DynamicConstants.needShadowAlgorithm = true;
    }
}

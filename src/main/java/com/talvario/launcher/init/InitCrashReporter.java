/*
 * Turns on crash and ANR reporting using values from the shared launcher map. It builds a
 * configuration, enables the reporter with the app key, version, ttid and user id, sets the user
 * nick, registers lifecycle tracking for page names, and then applies the custom ignore rules. The
 * steps run in that order, so enable comes before the nick and the ignore rules.
 */
package com.talvario.launcher.init;

import android.app.Application;

import com.alibaba.motu.crashreporter.MotuCrashReporter;
import com.alibaba.motu.crashreporter.MyCrashConfig;
import com.alibaba.motu.crashreporter.ReporterConfigure;
import com.talvario.appinfo.AppConfig;

import java.util.HashMap;

public class InitCrashReporter {


    /**
     * The four entries are cast to String, so an entry of another type throws here; a missing
     * entry becomes null.
     */
    public static void init(Application application, HashMap<String,Object> params) {

        ReporterConfigure configure = new ReporterConfigure();
        configure.setEnableDebug(AppConfig.inDevelop());
        configure.setEnableDumpSysLog(true);
        configure.setEnableDumpRadioLog(true);
        configure.setEnableDumpEventsLog(true);
        configure.setEnableCatchANRException(true);
        // ANRs are caught on every thread, not just the main thread, and all thread stacks are
        // dumped.
        configure.setEnableANRMainThreadOnly(false);
        configure.setEnableDumpAllThread(true);
        configure.enableDeduplication = true;//关闭重复日志监控

        String onlineAppKey = (String) params.get("onlineAppKey");
        String nick = (String) params.get("userId");
        String ttid = (String) params.get("ttid");
        String appVersion = (String) params.get("appVersion");


        Thread.getDefaultUncaughtExceptionHandler();
        // The first id is the online app key with an @android suffix, so a key abc gives
        // abc@android; a null key gives null@android.
        MotuCrashReporter.getInstance().enable(application,
                onlineAppKey+"@android",      //  日志统计用的appId

                onlineAppKey,           //  appkey 与 nick 用于奔溃堆栈还原
                appVersion,         //  appversion 与 nick 用于奔溃堆栈还原
                ttid,               //  ttid 与 appkey 、 appversion 、 nick 用于奔溃堆栈还原
                nick,                  //  nick 与 appkey 用于奔溃堆栈还原
                configure);

        MotuCrashReporter.getInstance().setUserNick(nick);//支持登录之后记录 nick

        //日志支持页面名称与生命周期跟踪
        MotuCrashReporter.getInstance().registerLifeCallbacks(application);

        // 自定义忽略
        MyCrashConfig.configIgnore();


    }





}

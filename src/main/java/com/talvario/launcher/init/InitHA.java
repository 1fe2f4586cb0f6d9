/*
 * Starts the AliHa monitoring adapter with crash reporting. init removes the ut, tlog, telescope
 * and onlineMonitor plugins, starts the adapter with a config built from metaConfig and the
 * application, and then registers the crash reporter's lifecycle callbacks on the application.
 */
package com.talvario.launcher.init;

import android.app.Application;

import com.alibaba.ha.adapter.AliHaAdapter;
import com.alibaba.ha.adapter.AliHaConfig;
import com.alibaba.ha.adapter.Plugin;
import com.alibaba.motu.crashreporter.MotuCrashReporter;

import java.util.HashMap;

public class InitHA {
    public void init(Application application, HashMap<String, Object> metaConfig) {
        // The plugins are removed before start, so they are not part of the set the adapter starts
        // with.
        AliHaAdapter.getInstance().removePugin(Plugin.ut);
        AliHaAdapter.getInstance().removePugin(Plugin.tlog);
        AliHaAdapter.getInstance().removePugin(Plugin.telescope);
        AliHaAdapter.getInstance().removePugin(Plugin.onlineMonitor);
        AliHaAdapter.getInstance().start(buildAliHaConfig(application, metaConfig));
        MotuCrashReporter.getInstance().registerLifeCallbacks(application);
    }

    /**
     * 配置阿里 HA Config
     */
    public final AliHaConfig buildAliHaConfig(Application application, HashMap<String, Object> metaConfig) {
        AliHaConfig config = new AliHaConfig();
        config.isAliyunos = false;                //是否为Aliyun系统
        // Each metaConfig value is cast to String, so a missing key gives null and a value of
        // another type throws ClassCastException.
        config.appKey = (String) metaConfig.get("onlineAppKey");                //配置appKey
        config.userNick = (String) metaConfig.get("userId");                //用户昵称
        config.channel = (String) metaConfig.get("ttid");                       //设置渠道
        config.appVersion = (String) metaConfig.get("appVersion");                  //设置版本
        config.application = application;
        config.context = application;
        return config;
    }
}

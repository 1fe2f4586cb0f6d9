package com.talvario.launcher.init;

import android.app.Application;
import android.util.Log;

import com.taobao.orange.OrangeConfig;

import java.io.Serializable;
import java.util.HashMap;

/**
 * 描述:配置中心init. The config SDK keeps no server here, so readers get their own defaults.
 */
public class InitOrange implements Serializable {
    public void init(Application application, HashMap<String, Object> params) {
        Log.v("InitOrange", "configs " + OrangeConfig.getInstance().getConfigs("android_app") + " env " + params.get("envIndex"));
    }
}

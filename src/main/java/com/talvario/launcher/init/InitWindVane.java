package com.talvario.launcher.init;

import android.app.Application;
import android.taobao.windvane.config.WVConfigManager;

import java.io.Serializable;
import java.util.HashMap;

/**
 * 描述:混合容器init: the web container's config, then the app's DinamicX page container.
 */
public class InitWindVane implements Serializable {
    public void init(Application application, HashMap<String, Object> params) {
        WVConfigManager.getInstance().updateConfig(WVConfigManager.WVConfigUpdateFromType.WVConfigUpdateFromTypeActive);
        new InitTalvarioContainer().init(application, params);
    }
}

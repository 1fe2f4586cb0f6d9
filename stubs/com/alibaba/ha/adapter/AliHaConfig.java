// Stand-in for the maker's HA SDK (not served): start-up settings.
package com.alibaba.ha.adapter;

import android.app.Application;
import android.content.Context;

public class AliHaConfig {
    public boolean isAliyunos;
    public String appKey, userNick, channel, appVersion, appSecret;
    public Application application;
    public Context context;
}

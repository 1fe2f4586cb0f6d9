package com.talvario.launcher.init;

import android.app.Application;

import com.taobao.agoo.TaobaoRegister;

import java.io.Serializable;

/**
 * 描述:长连接init: the push channel's config tag, under which PushCenter registers.
 */
public class InitAccs implements Serializable {
    public void init(Application application) {
        TaobaoRegister.setAccsConfigTag(application, "default");
    }
}

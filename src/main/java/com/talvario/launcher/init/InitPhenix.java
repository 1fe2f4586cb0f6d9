/*
 * Gives the image library's shared instance the application context; the params map is never read
 * here.
 */
package com.talvario.launcher.init;

import android.app.Application;

import com.taobao.phenix.intf.Phenix;

import java.io.Serializable;
import java.util.HashMap;

/**
 * 描述:图片库init.
 */
public class InitPhenix implements Serializable {
    public void init(Application application, HashMap<String, Object> params) {
        Phenix.instance().with(application);
    }
}

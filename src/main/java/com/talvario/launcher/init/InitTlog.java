/*
 * Writes one debug log line with the process name and app version from params; a missing key logs
 * as the text "null" rather than failing.
 */
package com.talvario.launcher.init;

import android.app.Application;

import com.taobao.tao.log.TLog;

import java.io.Serializable;
import java.util.HashMap;

/**
 * 描述:日志SDK init.
 */
public class InitTlog implements Serializable {
    public void init(Application application, HashMap<String, Object> params) {
        TLog.logd("launcher", "process", String.valueOf(params.get("process")), "version", String.valueOf(params.get("appVersion")));
    }
}

/*
 * A WindVane plugin that handles one action, setWebViewDebugEnabled, and only when
 * AppConfig.debugToolEnable() is true. For any other action, or when the tool is off, it returns
 * false and does nothing.
 */
package com.allemex.businessimpl.common.js;

import android.taobao.windvane.jsbridge.WVApiPlugin;
import android.taobao.windvane.jsbridge.WVCallBackContext;
import android.webkit.WebView;

import com.talvario.appinfo.AppConfig;

/** "WVDevelopTool" JS bridge for debug-tool builds: turns web page debugging on or off. */
public class DevelopTool extends WVApiPlugin {
    @Override
    public boolean execute(String action, String params, WVCallBackContext callBackContext) {
        if (!AppConfig.debugToolEnable() || !"setWebViewDebugEnabled".equals(action)) {
            return false;
        }
        // Any params text that contains "true" turns debugging on; null or anything else turns it
        // off, for every WebView in the process.
        WebView.setWebContentsDebuggingEnabled(params != null && params.contains("true"));
        callBackContext.success();
        return true;
    }
}

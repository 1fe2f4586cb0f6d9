package com.valrinor.hstoolv2.preload

import android.taobao.windvane.extra.uc.WVUCWebView

import com.valrinor.hstoolv2.constants.ToolV2Link
import com.talvario.appinfo.AppGlobals

object PreLoadTool {

    @JvmField
    var webview: WVUCWebView? = null

    @JvmField
    var preloaded = false

    /**
     * Runs at most once per process: the flag is set before the WebView is built, so a repeat call
     * returns even after destroy().
     */
    fun preInit(){
        if (preloaded) return
        preloaded = true
        webview = WVUCWebView(AppGlobals.sApplication)
        // Turns off the Taobao network stack for WebViews before the first page is loaded.
        WVUCWebView.setUseTaobaoNetwork(false)
        webview?.loadUrl(ToolV2Link.getSHBaseUrl())
    }

    fun destroy(){
        webview?.destroy()
        webview = null
    }
}

/*
 * Bridge plugin with two actions for the hosting screen, nativeBack and openWindow. If the web
 * view is a TalvarioBrowserHybridWebView, initialize keeps its out handler, and nativeBack posts a
 * back message there; without one it finishes the Activity instead. openWindow first offers the
 * url to Nav with loopback disallowed, and if Nav declines it starts BrowserUpperActivity on that
 * uri. onDestroy drops the handler, so nativeBack calls after it take the Activity path.
 */
package com.talvario.designerbrowser.jsbridge.taobao;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.taobao.windvane.jsbridge.WVApiPlugin;
import android.taobao.windvane.jsbridge.WVCallBackContext;
import android.taobao.windvane.jsbridge.WVResult;
import android.taobao.windvane.jsbridge.WindVaneInterface;
import android.taobao.windvane.webview.IWVWebView;
import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;
import com.talvario.designerbrowser.TalvarioBrowserHybridWebView;
import com.talvario.designerbrowser.ext.BrowserUpperActivity;
import com.taobao.android.nav.Nav;

public class TBWVNativeImpl extends WVApiPlugin {

    /**
     * Handler supplied by the hosting web view; null for other web view types and after onDestroy.
     */
    public Handler mHandler;

    @Override
    public void initialize(Context context, IWVWebView mWebView) {
        super.initialize(context, mWebView);
        // Any other IWVWebView implementation leaves mHandler null, which sends nativeBack to the
        // finish() branch.
        if (mWebView instanceof TalvarioBrowserHybridWebView) {
            mHandler = ((TalvarioBrowserHybridWebView) mWebView).getOutHandler();
        }
    }

    @WindVaneInterface
    public final void nativeBack(WVCallBackContext callback, String param) {
        if (null != mHandler) {
            // 4101: ask the hosting page to go back
            mHandler.sendEmptyMessage(4101);
            callback.success();
        } else {
            try {
                // Finishing needs an Activity context; any other context makes the call end with
                // an error reply.
                if (mContext instanceof Activity) {
                    ((Activity) mContext).finish();
                    callback.success();
                } else {
                    callback.error();
                }
            } catch (Throwable e) {
                e.printStackTrace();
                callback.error();
            }
        }
    }

    @Override
    public boolean execute(String action, String aParams, WVCallBackContext callback) {
        if ("nativeBack".equals(action)) {
            nativeBack(callback, aParams);
        } else if ("openWindow".equals(action)) {
            openWindow(aParams, callback);
            return true;
        }
        return false;
    }

    @Override
    public void onDestroy() {
        // Cleared before the parent teardown so no further back messages reach the host through
        // this plugin.
        mHandler = null;
        super.onDestroy();
    }

    private void openWindow(String param, WVCallBackContext callback) {
        // param like:{"url":"http://www.taobao.com"}
        String url;
        try {
            JSONObject jsonObject = JSON.parseObject(param);
            // The null check covers params that parse to no object, leaving url null so the next
            // check rejects it.
            url = jsonObject == null ? null : jsonObject.getString("url");
        } catch (JSONException e) {
            Log.e(TBWVNativeImpl.class.getSimpleName(), "<openWindow> param parse to JSON error, param=" + param);
            callback.error();
            return;
        }

        if (url == null) {
            Log.e(TBWVNativeImpl.class.getSimpleName(), "<openWindow> url is missing, param=" + param);
            callback.error();
            return;
        }

        Intent intent = new Intent();
        Uri uri = Uri.parse(url);
        // A true result means Nav has dispatched the url itself, so no browser window is opened
        // here.
        boolean navResult = Nav.from(mContext).disallowLoopback().toUri(url);
        if (navResult) {
            callback.success();
            return;
        }

        // Fallback intent: it names BrowserUpperActivity explicitly, carries the url as data and
        // adds the MORE_WINDOW category.
        intent.setData(uri);
        intent.setClass(mContext, BrowserUpperActivity.class);
        intent.addCategory("com.taobao.intent.category.MORE_WINDOW");

        // Only an Activity context is used to start the window; other contexts get an error
        // carrying errorInfo and no activity is launched.
        if (mContext instanceof Activity) {
            ((Activity) mContext).startActivity(intent);
        } else {
            WVResult wvResult = new WVResult();
            wvResult.addData("errorInfo", "Your context is not Activity");
            callback.error(wvResult);
            return;
        }
        callback.success();
    }
}

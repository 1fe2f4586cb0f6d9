/*
 * Bridge plugin for page-level actions: setCustomPageTitle, pop, setNaviBarHidden and
 * addShortcutToDesktop. At initialize it takes the out handler of a TalvarioBrowserHybridWebView
 * and drives the host by sending it message codes. Without that handler the title, bar and back
 * messages are not sent, yet the page still gets success. addShortcutToDesktop fetches the icon
 * through DesignerWindvaneManager and creates the shortcut from the fetch callback, so its reply
 * arrives later. execute returns true for each of the four actions, whatever their later outcome.
 */
package com.talvario.designerbrowser.jsbridge.taobao;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.taobao.windvane.jsbridge.WVApiPlugin;
import android.taobao.windvane.jsbridge.WVCallBackContext;
import android.taobao.windvane.webview.IWVWebView;
import android.text.TextUtils;
import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;
import com.talvario.appinfo.AppGlobals;
import com.talvario.designerbrowser.TalvarioBrowserHybridWebView;
import com.talvario.designerbrowser.jsbridge.DesignerWindvaneManager;
import com.talvario.designerbrowser.utils.BrowserCommonUtil;

import java.net.URLDecoder;

public class TBWebAppInterfaceImpl extends WVApiPlugin {

    /**
     * Host handler from the hybrid web view; stays null for other web view types, so message-based
     * actions then do nothing on the native side.
     */
    private Handler mHandler;

    @Override
    public void initialize(Context context, IWVWebView mWebView) {
        super.initialize(context, mWebView);
        if (mWebView instanceof TalvarioBrowserHybridWebView) {
            mHandler = ((TalvarioBrowserHybridWebView) mWebView).getOutHandler();
        }
    }

    @Override
    public boolean execute(String action, String params, WVCallBackContext callback) {
        if ("setCustomPageTitle".equals(action)) {
            setCustomPageTitle(callback, params);
        } else if ("pop".equals(action)) {
            pop(callback, params);
        } else if ("setNaviBarHidden".equals(action)) {
            setNaviBarHidden(callback, params);
        } else if ("addShortcutToDesktop".equals(action)) {
            addShortcutToDesktop(callback, params);
        } else {
            return false;
        }
        return true;
    }

    private void pop(Object callBackContext, String params) {
        // Web history is tried first; the host is asked to go back only when there is no web view
        // or back() reports nothing to return to.
        if (mWebView == null || !mWebView.back()) {
            if (null != mHandler) {
                // 4101: ask the hosting page to go back
                mHandler.sendMessage(mHandler.obtainMessage(4101));
            }
        }
        ((WVCallBackContext) callBackContext).success();
    }

    private void setNaviBarHidden(WVCallBackContext callBackContext, String params) {
        // type starts as the raw params, so when parsing fails the whole string is sent as the
        // message object.
        String type = params;
        try {
            // params like : {"hidden":"NO"}
            JSONObject object = JSON.parseObject(params);
            type = object.getString("hidden");
        } catch (JSONException e) {
            // params may also be a plain string such as 'NO'
        }

        Message msg = Message.obtain();
        // 4097: hide or show the title bar
        msg.what = 4097;
        // The hidden value travels as a string, for example "NO"; the handler decides what it
        // means.
        msg.obj = type;
        if (null != mHandler) {
            mHandler.sendMessage(msg);
        }
        callBackContext.success();
    }

    /**
     * h5 设值标题,
     *
     * @param callBackContext
     * @param params
     */
    private void setCustomPageTitle(WVCallBackContext callBackContext, String params) {
        // Empty params end the call with no callback at all.
        if (TextUtils.isEmpty(params)) {
            return;
        }
        try {
            // Params are URL-decoded before parsing, so %7B%22title%22%3A%22Home%22%7D becomes
            // {"title":"Home"} and the title sent is Home.
            JSONObject object = JSON.parseObject(URLDecoder.decode(params, "utf-8"));
            String title = object.getString("title");
            if (mHandler != null) {
                Message message = Message.obtain();
                message.obj = title;
                // 4105: set the page title
                message.what = 4105;
                mHandler.sendMessage(message);
            }
            // Success is reported even when no handler exists to receive the title.
            callBackContext.success();
        } catch (Exception e) {
            e.printStackTrace();
            Log.e("WebAppInterface", "getLinkparam: param decode error param=" + params);
            callBackContext.error();
        }
    }

    private void addShortcutToDesktop(WVCallBackContext callBackContext, String params) {
        // As with the title action, empty params return with no reply to the page.
        if (TextUtils.isEmpty(params)) {
            return;
        }

        // params  like {"title":"title","icon":"http://icon.jpg","url":"http:test.html"}
        JSONObject jsonObject;
        try {
            jsonObject = JSON.parseObject(params);
        } catch (JSONException e) {
            e.printStackTrace();
            callBackContext.error();
            return;
        }
        String title = jsonObject.getString("title");
        String icon = jsonObject.getString("icon");
        String url = jsonObject.getString("url");


        //判断参数合法性
        if (TextUtils.isEmpty(title)
                || TextUtils.isEmpty(icon)
                || TextUtils.isEmpty(url)
                || !Uri.parse(icon).isHierarchical()
                || !Uri.parse(url).isHierarchical()
                ) {
            return;
        }


        // The loader's callback carries the outcome; a null bitmap is treated as a failed icon
        // fetch.
        DesignerWindvaneManager.getInstance().loadImage(mContext, icon, new DesignerWindvaneManager.GetMyImageFromUrlCallBack() {
            @Override
            public void onImageFetch(Bitmap bitmap) {
                if (bitmap != null) {
                    // The shortcut is created with the application context and the title and url
                    // captured from the params.
                    boolean isCreateSuc = BrowserCommonUtil.createShortCut(AppGlobals.getApplication(), url, title, bitmap);
                    if (isCreateSuc) {
                        callBackContext.success();
                    } else {
                        callBackContext.error("create shortcut fail");
                    }
                } else {
                    callBackContext.error("fetch icon fail");
                }
            }
        });
    }

}

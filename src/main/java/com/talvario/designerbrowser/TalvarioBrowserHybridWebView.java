/*
 * Extends the WindVane UC web view with this app's settings, its security modes and a message
 * channel to its host. init configures zoom and the user agent, installs the custom view and
 * chrome clients and loads the default JS patch. The view client then calls setWebviewMode(url) on
 * each page start, which classifies the URL and switches the JS bridge, JS patch and download
 * support. Page progress, titles, back presses with no history left and blocked URLs go to
 * mOutHandler as Message codes. The host sets that handler; while it is null, those reports are
 * dropped.
 */
package com.talvario.designerbrowser;

import android.annotation.SuppressLint;
import android.content.Context;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.taobao.windvane.WindVaneSDK;
import android.taobao.windvane.config.WVDomainConfig;
import android.taobao.windvane.config.WVServerConfig;
import android.taobao.windvane.extra.uc.WVUCWebChromeClient;
import android.taobao.windvane.extra.uc.WVUCWebView;
import android.taobao.windvane.jsbridge.WVJsBridge;
import android.taobao.windvane.jspatch.WVJsPatch;
import android.taobao.windvane.util.WVUrlUtil;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.ActionMode;

import androidx.appcompat.app.AlertDialog;

import com.talvario.appinfo.AppPackageInfo;
import com.talvario.designerbrowser.ui.TalvarioBrowserUiModel;
import com.talvario.designerbrowser.utils.BrowserCommonUtil;
import com.taobao.orange.OrangeConfig;
import com.uc.webview.export.JsResult;
import com.uc.webview.export.WebBackForwardList;
import com.uc.webview.export.WebSettings;
import com.uc.webview.export.WebView;
import com.uc.webview.export.WebViewClient;

/**
 * 设计家browser 混合模式的view
 */
@SuppressLint("NewApi")
public class TalvarioBrowserHybridWebView extends WVUCWebView {

    /**
     * Receives every message raised by this view and its clients. It is read when each message is
     * sent, so it can be set after construction.
     */
    public Handler mOutHandler;
    /**
     * Current security mode: 1 trusted, 2 third party, -1 untrusted. Classification never yields
     * the initial -2, so the first setWebviewMode(url) call always applies a mode.
     */
    public int webviewMode = -2;
    // 传入H5的数据
    public String data2H5 = null;
    //标记是否需要展示通知栏
    public boolean needNotiSafe = true;
    /**
     * Set when progress first reaches 70 and the dismiss message goes out; any later progress call
     * that does not send that message clears it.
     */
    public boolean isProgessLoaded;

    public void setOutHandler(Handler mOutHandler) {
        this.mOutHandler = mOutHandler;
    }

    public Handler getOutHandler() {
        return mOutHandler;
    }


    public WebViewClient getWebViewClient() {
        return webViewClient;
    }

    public TalvarioBrowserHybridWebView(Context context) {
        super(context);
        init();
    }

    public TalvarioBrowserHybridWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public TalvarioBrowserHybridWebView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();

    }

    /**
     * Runs from every constructor. It uses the trusted-mode JS patch until a page start picks the
     * real mode.
     */
    public final void init() {
        setWvUIModel(new TalvarioBrowserUiModel(context, this));
        WebSettings setting = getSettings();
        setting.setLoadWithOverviewMode(true);
        setting.setUseWideViewPort(true);
        setting.setBuiltInZoomControls(true);
        setting.setDisplayZoomControls(false);
        setting.setSupportZoom(true);
        int screenWidth = BrowserCommonUtil.getScreenWidth(context);
        int screenHeight = BrowserCommonUtil.getScreenHeight(context);
        // For example, a 1080 by 2340 screen appends " 1080X2340" to the agent string.
        String customDimension = String.format(" %dX%d", screenWidth, screenHeight);
        setting.setUserAgentString(setting.getUserAgentString() + customDimension);
        setting.setNeedInitialFocus(true);
        setVerticalScrollbarOverlay(true);
        setOverScrollMode(OVER_SCROLL_NEVER);

        setWebViewClient(new TalvarioWebViewClient(context, new TalvarioWebViewClient.MessageBridge() {
            @Override
            public void sendMessage(Message msg) {
                // Messages raised while no handler is set are discarded.
                if (mOutHandler != null) {
                    mOutHandler.sendMessage(msg);
                }
            }
        }));
        setWebChromeClient(new BrowserWebChromeClient(context));
        // 加载特定的JS补丁
        switchJsPatch("js_patch");

        // The app tag with the app version is appended only when the agent carries no such tag
        // yet.
        if (!getSettings().getUserAgentString().contains(" AliApp(")) {
            getSettings().setUserAgentString(getSettings().getUserAgentString() + " AliApp(TALVARIO/" + AppPackageInfo.getAppVersion() + ")");
        }
    }

    /**
     * Debug builds treat every URL as trusted. Otherwise a trusted URL gives 1, a third-party URL
     * 2, and anything else -1. Settings are rewritten only when the mode changes, so moving
     * between two trusted pages changes nothing.
     */
    public void setWebviewMode(String url) {
        int currMode = BuildConfig.DEBUG
                ? 1
                : WindVaneSDK.isTrustedUrl(url)
                ? 1
                : WVServerConfig.isThirdPartyUrl(url)
                ? 2
                : -1;
        // 如果模式有变化
        if (currMode != webviewMode) {
            setWebviewMode(currMode, url);
        }
    }

    /**
     * Resets to a permissive baseline first (bridge on, resource control off, downloads on) so
     * nothing from the previous mode carries over, then each case narrows it. Mode -1 keeps
     * whichever JS patch was loaded last. Any other mode, including -2, gets the trusted patch.
     */
    public final void setWebviewMode(int mode, String url) {
        webviewMode = mode;
        WVJsBridge.getInstance().setEnabled(true);
        switchResourceControl(false);
        setSupportDownload(true);
        switch (mode) {
            case -1:
                WVJsBridge.getInstance().setEnabled(false);
                setSupportDownload(false);
                break;
            case 1:// 可信模式
                switchJsPatch("js_patch");
                break;
            case 2:// 三方模式
                WVJsBridge.getInstance().setEnabled(false);
                switchJsPatch("isv_js_patch");
                // Third-party pages may download only when the server config allows it for this
                // URL.
                if (WVServerConfig.isSupportDownload(url)) {
                    setSupportDownload(true);
                } else {
                    setSupportDownload(false);
                }
                break;
            default:
                switchJsPatch("js_patch");
                break;
        }
    }

    public int getWebviewMode() {
        return webviewMode;
    }

    // 加载特定的JS补丁
    public final void switchJsPatch(String patchType) {
        // Patch text is read from the remote config group "WindVane" under patchType and handed to
        // WVJsPatch as its new configuration.
        String patch = OrangeConfig.getInstance().getConfig("WindVane", patchType, "");
        WVJsPatch.getInstance().config(patch);
    }

    public final void switchResourceControl(boolean mode) {
        TalvarioWebViewClient client = null;
        // Only a TalvarioWebViewClient receives the flag; any other client is left untouched.
        if (webViewClient instanceof TalvarioWebViewClient) {
            client = (TalvarioWebViewClient) webViewClient;
        }
        if (client != null) {
            client.setResourceControl(mode);
        }
    }

    @Override
    public boolean back() {
        // Reports the press as handled in every case. When no page history is left, the host is
        // told with message 4101.
        boolean backed = nativeBack();
        if (!backed && mOutHandler != null) {
            Message msg = Message.obtain();
            msg.what = 4101;
            mOutHandler.sendMessage(msg);
        }
        return true;
    }

    public void setSafeFormatData(boolean isSafe) {
        getSettings().setSaveFormData(isSafe);
    }


    /**
     * 查看hybrid层是否有历史可以回退 native层back不容器接管
     */
    public final boolean nativeBack() {
        // Steps back only when an earlier history entry exists and its URL is non-null. At index
        // 0, for example, it returns false and back() notifies the host.
        if (canGoBack()) {
            WebBackForwardList mWebBackForwardList = copyBackForwardList();
            if (mWebBackForwardList.getCurrentIndex() > 0) {
                String historyUrl =
                        mWebBackForwardList.getItemAtIndex(mWebBackForwardList.getCurrentIndex() - 1)
                                .getUrl();
                if (historyUrl != null) {
                    goBack();
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    public void loadUrl(String url) {

        // A null URL is ignored. A blacklisted http(s) URL with a host is replaced by the
        // configured redirect page, or reported with message 4100 when none is configured. Other
        // schemes load as given.
        if (url != null) {
            Uri parsedUri = Uri.parse(url);
            String protocol = parsedUri.getScheme();
            String domain = parsedUri.getHost();
            // 当协议头是http(s)的加载时
            if (("http".equalsIgnoreCase(protocol) || "https".equalsIgnoreCase(protocol)) && domain != null) {
                // 在黑名单内的url拦截处理:1.跳转指定页面 2.通知容器
                if (WVServerConfig.isBlackUrl(url)) {
                    String forbiddenUrl = WVDomainConfig.getInstance().getForbiddenDomainRedirectURL();
                    if (TextUtils.isEmpty(forbiddenUrl)) {
                        onMessage(4100, url);
                    } else {
                        // A failure while loading the redirect page is swallowed; the blocked URL
                        // still does not load.
                        try {
                            super.loadUrl(forbiddenUrl);
                        } catch (Exception e) {
                        }
                    }
                    return;
                }
            }
            super.loadUrl(url);
        }
    }

    public final boolean maybeUrl(String title) {
        // True for a non-empty title containing that domain string. onReceivedTitle uses it to
        // hold back titles that are really addresses.
        if (!TextUtils.isEmpty(title)) {
            if (title.contains("taobao.com")) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void onLowMemory() {
        int sdkInt = Build.VERSION.SDK_INT;
        // Forwards only on API levels 7 to 18; on other levels the low-memory call is dropped.
        if (sdkInt >= Build.VERSION_CODES.ECLAIR_MR1 && sdkInt < Build.VERSION_CODES.KITKAT) {
            try {
                super.onLowMemory();
            } catch (Throwable e) {
            }
        }
    }

    /**
     * Turns page progress and titles into host messages, and replaces JS alerts with a native
     * dialog.
     */
    public class BrowserWebChromeClient extends WVUCWebChromeClient {

        public BrowserWebChromeClient(Context context) {
            super(context);
        }

        @Override
        public void onProgressChanged(WebView webView, int newProgress) {
            int MSG_ATTACH_PROGRESS_BAR = 4103;
            int MSG_DISMISS_LOCAL_REFRESH = 4102;
            if (mOutHandler != null) {
                // Message 4102 goes out when progress first reaches 70, and 4103 with the
                // percentage in arg1 follows on every call. Progress 40, 75, 100 gives 4103, then
                // 4102 and 4103, then 4103 with the flag cleared again.
                if (newProgress >= 70 && !isProgessLoaded) {
                    Message message = Message.obtain();
                    message.what = MSG_DISMISS_LOCAL_REFRESH;
                    mOutHandler.sendMessage(message);
                    isProgessLoaded = true;
                } else {
                    isProgessLoaded = false;
                }
                Message message = Message.obtain();
                message.what = MSG_ATTACH_PROGRESS_BAR;
                message.arg1 = newProgress;
                mOutHandler.sendMessage(message);
            }
            super.onProgressChanged(webView, newProgress);
        }

        @Override
        public void onReceivedTitle(WebView webView, String title) {
            super.onReceivedTitle(webView, title);
            int MSG_ATTACH_TITLE = 4105;
            if (mOutHandler != null) {
                // A shared override title wins. Otherwise the page's own title is used, falling
                // back to the callback title when that is null, empty or "0".
                String tempTitle = TalvarioBrowserContants.tempBrowserTitle;
                if (tempTitle == null) {
                    tempTitle = webView.getTitle();
                    if (tempTitle == null || TextUtils.isEmpty(tempTitle) || tempTitle.equals("0")) {
                        tempTitle = title;
                    }
                }
                // Titles that look like URLs are not sent, so the host keeps its current title.
                if (WVUrlUtil.isCommonUrl(tempTitle) || maybeUrl(tempTitle)) {
                    return;
                }

                Message message = Message.obtain();
                message.obj = tempTitle;
                message.what = MSG_ATTACH_TITLE;
                mOutHandler.sendMessage(message);
            }
        }

        @Override
        public boolean onJsAlert(WebView webView, String url, String message, final JsResult result) {
            //重写JsAlert消息的回调
            AlertDialog.Builder dialog = new AlertDialog.Builder(TalvarioBrowserHybridWebView.this.getContext());
            dialog.setTitle("来自于: " + Uri.parse(url).getHost())
                    .setMessage(message)
                    .setPositiveButton("确定", (dialogInterface,i) -> result.confirm())
                    .setOnCancelListener(dialogInterface -> result.cancel());

            AlertDialog alertDialog = dialog.create();
            alertDialog.show();
            return true;
        }
    }


    public void pause() {
        // Turns the JS bridge on before pausing, overriding what the current mode set; resume()
        // reapplies the mode settings.
        WVJsBridge.getInstance().setEnabled(true);
        super.onPause();
    }

    public void resume() {
        try {
            // Reapplies the stored mode to the current URL because pause() may have switched the
            // bridge on. Errors are ignored so that resuming still happens.
            setWebviewMode(webviewMode, getUrl());
        } catch (Exception e) {
        }
        super.onResume();
    }


    public void setData2H5(String data2h5) {
        data2H5 = data2h5;
    }

    public String getData2H5() {
        return data2H5;
    }

    @Override
    public ActionMode startActionMode(ActionMode.Callback callback) {
        ActionMode actionMode = null;
        // Returns null instead of propagating a failure from the engine when an action mode
        // starts.
        try {
            actionMode = super.startActionMode(callback);
        } catch (Throwable e) {
            e.printStackTrace();
        }
        return actionMode;
    }

    @Override
    public ActionMode startActionMode(ActionMode.Callback callback, int type) {
        ActionMode actionMode = null;
        // Typed variant of the above: any Throwable is logged and yields null.
        try {
            actionMode = super.startActionMode(callback, type);
        } catch (Throwable e) {
            e.printStackTrace();
        }
        return actionMode;
    }

}

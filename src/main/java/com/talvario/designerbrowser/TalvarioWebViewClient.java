/*
 * Handles navigation events for the hybrid view and reports them to the container as Message codes
 * through a MessageBridge. On each page start it has the view classify the URL. For untrusted
 * pages it shows a one-time notice and logs the host, and it may hide the nav bar. Page starts
 * (4098), finishes (4099) and errors (4099 or 4100) are forwarded. URL overrides run a chain:
 * login intercept, router intercept, trusted APK hand-off, blacklist, then the base class. The
 * chain stops at the first step that handles the URL.
 */
package com.talvario.designerbrowser;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Message;
import android.taobao.windvane.config.WVDomainConfig;
import android.taobao.windvane.config.WVServerConfig;
import android.taobao.windvane.extra.uc.WVUCWebView;
import android.taobao.windvane.extra.uc.WVUCWebViewClient;
import android.taobao.windvane.monitor.AppMonitorUtil;
import android.text.TextUtils;
import android.view.Gravity;
import android.widget.Toast;

import com.talvario.designerbrowser.utils.BrowserUtil;
import com.talvario.designerbrowser.utils.NavHelper;
import com.taobao.orange.OrangeConfig;
import com.uc.webview.export.SslErrorHandler;
import com.uc.webview.export.WebView;

public class TalvarioWebViewClient extends WVUCWebViewClient {


    public TalvarioWebViewClient(Context context, MessageBridge messageBridge) {
        super(context);
        this.messageBridge = messageBridge;
    }

    /**
     * Sink for every message this client raises; the hybrid view passes one that forwards to its
     * handler.
     */
    public MessageBridge messageBridge;

    @Override
    public void onPageStarted(WebView webView, String url, Bitmap icon) {
        // Mode work applies only to the hybrid view with a non-null URL; the start message below
        // is sent either way.
        if (webView instanceof TalvarioBrowserHybridWebView && url != null){
            TalvarioBrowserHybridWebView browserHybridWebView = (TalvarioBrowserHybridWebView)webView;
            // Must run first, because getWebviewMode below reads the mode this call sets.
            browserHybridWebView.setWebviewMode(url);
            Context ctx = mContext.get();
            Uri u = Uri.parse(url);
            if (browserHybridWebView.getWebviewMode() == -1) {
                try {
                    String host = u.getHost();
                    // The notice is shown once per view. needNotiSafe is cleared before the notice
                    // is built, so a failure while building it still suppresses later attempts.
                    if (browserHybridWebView.needNotiSafe && ctx != null) {
                        browserHybridWebView.needNotiSafe = false;
                        String unTrustText = String.format(ctx.getResources().getString(R.string.notice_un_trust), host);
                        BitmapDrawable unTrustIcon = BrowserUtil.getIconFontDrawable(BrowserUtil.getIconFontId("info_fill"), ctx);
                        // Remote config can replace the localized text; the formatted text with
                        // the host is the default.
                        String defaultTrustText = OrangeConfig.getInstance().getConfig("android_windvane_config",
                                "thiryPartyNotiText", unTrustText);
                        float height = BrowserUtil.getActionBarHeight(ctx);
                        browserHybridWebView.getWvUIModel().showNotiView(unTrustIcon, defaultTrustText,
                                Math.round(height));
                        String oldUrl = webView.getUrl();
                        // A security warning is logged when the view's current URL is trusted or
                        // third party.
                        if (!TextUtils.isEmpty(oldUrl) && (WVServerConfig.isTrustedUrl(oldUrl)
                                || WVServerConfig.isThirdPartyUrl(oldUrl))) {
                            AppMonitorUtil.commitSecurityWarning(url, oldUrl);
                        }
                    }
                    // Logged on every untrusted page start, not only when the notice shows. Any
                    // failure in this block is ignored.
                    AppMonitorUtil.commitInSecurityHost(host);
                } catch (Throwable t) {
                }
            }
            if (BrowserUtil.checkNavBarHidden(u)){
                try {
                    // Message 4097 carrying "2" asks the container to hide its action bar.
                    String MSG_HIDDEN_ACTIONBAR = "2";
                    int msgId = 4097;
                    Message msg = Message.obtain();
                    msg.what = msgId;
                    msg.obj = MSG_HIDDEN_ACTIONBAR;
                    sendMessage(msg);
                } catch (Exception e) {
                }
            }
        }

        Message msg = Message.obtain();
        msg.what = 4098;
        sendMessage(msg);
        super.onPageStarted(webView, url, icon);
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        Message msg = Message.obtain();
        msg.obj = url;
        msg.what = 4099;
        sendMessage(msg);
        super.onPageFinished(view, url);
    }

    @Override
    public void onFormResubmission(WebView view, Message dontResend, Message resend) {
        // Always resubmits the form without asking the user.
        resend.sendToTarget();
    }

    @Override
    public void onReceivedError(WebView webView, int errorCode, String description, String faildingUrl) {

        // Error -400 hands the URL to another app through a view intent, with a toast if no app
        // can take it, and reports the load as finished (4099). Every other error is reported as
        // 4100 with the code in arg1.
        if (errorCode == -400) {
            Uri uri = Uri.parse(faildingUrl);
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);// 调用系统打开方式

            try {
                webView.getContext().startActivity(intent);
            } catch (ActivityNotFoundException ex) {
                Toast t = Toast.makeText(webView.getContext(), "对不起，您的设备找不到相应程序", Toast.LENGTH_LONG);
                t.setGravity(Gravity.CENTER, 0, 0);
                t.show();
            }
            Message msg = Message.obtain();
            msg.what = 4099;
            sendMessage(msg);
        } else {
            Message msg = Message.obtain();
            msg.what = 4100;
            msg.arg1 = errorCode;
            sendMessage(msg);
        }
        super.onReceivedError(webView, errorCode, description, faildingUrl);
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView webView, String url) {
        // Login and router intercepts get the URL before the APK and blacklist checks. The view is
        // cast to WVUCWebView, so this client expects that type.
        if (processLogin((WVUCWebView) webView, url)) {
            return true;
        }
        if (NavHelper.routerIntercept(webView.getContext(), url)) {
            return true;
        }
        ((WVUCWebView) webView).bizCode = "";
        if (doFilter(url)) {
            return true;
        }

        Uri parsedUri = Uri.parse(url);
        if (parsedUri == null) {
            return super.shouldOverrideUrlLoading(webView, url);
        }
        String protocol = parsedUri.getScheme();
        String domain = parsedUri.getHost();
        // 当协议头是http(s)的加载时
        if (protocol != null && ("http".equalsIgnoreCase(protocol) || "https".equalsIgnoreCase(protocol)) && domain != null) {
            // 在黑名单内的url拦截处理:1.跳转指定页面 2.通知容器
            if (WVServerConfig.isBlackUrl(url)) {
                // Same handling as the view's loadUrl: redirect to the configured page, or else
                // report 4100. Either way the original URL does not load.
                String forbiddenUrl = WVDomainConfig.getInstance().getForbiddenDomainRedirectURL();
                if (TextUtils.isEmpty(forbiddenUrl)) {
                    ((WVUCWebView)webView).onMessage(4100, url);
                } else {
                    webView.loadUrl(forbiddenUrl);
                }
                return true;
            }
        }
        return super.shouldOverrideUrlLoading(webView, url);
    }

    public final boolean processLogin(WVUCWebView webView,String url){
        try {
            // True only when the context is an Activity and the login intercept takes the URL;
            // exceptions count as not handled.
            if (webView != null &&mContext != null && mContext.get() instanceof Activity){
                return NavHelper.loginIntercept(url, (Activity) mContext.get());
            }
        }catch (Exception e){

        }
        return false;
    }
    /**
     * 安全检查和拦截通过安全检查默认行为等操作
     *
     * @return true 已拦截处理
     */
    public final boolean doFilter(String url) {
        // A trusted URL containing ".apk" opens in the system handler. Returns true only if the
        // context is still available; otherwise the page loads the URL normally.
        if (url.contains(".apk")
                && WVServerConfig.isTrustedUrl(url)) {
            Uri uri = Uri.parse(url);
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);// 调用系统打开方式
            Context ctx = mContext.get();
            if (ctx != null) {
                try {
                    ctx.startActivity(intent);
                } catch (ActivityNotFoundException ex) {
                    Toast t = Toast.makeText(ctx, "对不起，您的设备找不到相应程序", Toast.LENGTH_LONG);
                    t.setGravity(Gravity.CENTER, 0, 0);
                    t.show();
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Set through the view's switchResourceControl; each mode switch resets it to false.
     */
    public boolean resourceControl = false;

    public void setResourceControl(boolean mode) {
        resourceControl = mode;
    }


    @Override
    public void onReceivedSslError(WebView webView, SslErrorHandler sslErrorHandler, SslError sslError) {
        // onReceivedSslError中必须执行且仅执行一次handler操作
        super.onReceivedSslError(webView, sslErrorHandler, sslError);
    }

    public final void sendMessage(Message msg) {
        // Drops the message when no bridge was given.
        if (messageBridge != null) {
            messageBridge.sendMessage(msg);
        }
    }

    public interface MessageBridge {
        void sendMessage(Message msg);
    }
}

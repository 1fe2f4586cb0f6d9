/*
 * Wraps an activity and a WindVane web view in weak references and registers the wrapper as the
 * login callback of the shared browser login object. The referents can still be collected after
 * registration, so mActivity or mWebview may then return null.
 */
package com.talvario.designerbrowser.receiver;

import android.app.Activity;
import android.taobao.windvane.webview.IWVWebView;

import com.talvario.designerbrowser.TalvarioBrowser;
import com.talvario.designerbrowser.interf.IBrowserLogin;

import java.lang.ref.WeakReference;

public class BrowserLoginObserver implements IBrowserLogin.BrowserLoginCallback{
    public WeakReference<Activity> mActivity;
    public WeakReference<IWVWebView> mWebview;

    /**
     * Each call creates and registers a new observer.
     */
    public static void register(Activity activity, IWVWebView webview){
        BrowserLoginObserver observer = new BrowserLoginObserver(activity, webview);
        TalvarioBrowser.getInstance().getBrowserLogin().registerBrowserLoginCallback(observer);
    }

    public BrowserLoginObserver(Activity activity, IWVWebView webview){
        mActivity = new WeakReference<>(activity);
        mWebview = new WeakReference<>(webview);
    }

}

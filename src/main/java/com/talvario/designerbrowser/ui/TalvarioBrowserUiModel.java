/*
 * Supplies a WindVane web view with a custom error page. On the first load failure it builds a
 * grey error view with a refresh button and hands it to the base model, then reuses that view for
 * every later failure.
 */
package com.talvario.designerbrowser.ui;

import android.content.Context;
import android.graphics.Color;
import android.taobao.windvane.extra.uc.WVUCWebView;
import android.taobao.windvane.webview.WVUIModel;
import android.view.View;

import com.taobao.uikit.extend.component.TBErrorView;

public class TalvarioBrowserUiModel extends WVUIModel {
    public Context mContext;
    public WVUCWebView mWebView;
    public View mErrorView;

    public TalvarioBrowserUiModel(Context context, WVUCWebView webview) {
        super(context, webview);
        mContext = context;
        mWebView = webview;
    }

    @Override
    public void loadErrorPage() {
        // 防止重复创建
        if (mErrorView == null) {
            // The view is built only once, so its error url is the page that was current at the
            // first failure, and later failures show that same url.
            mErrorView = createErrorView();
            setErrorView(mErrorView);
        }

        super.loadErrorPage();
    }

    public final View createErrorView() {
        View errorView = null;

        TBErrorView tbErrorView = new TBErrorView(mContext);
        tbErrorView.setBackgroundColor(Color.parseColor("#F5F5F5"));

        com.taobao.uikit.extend.component.error.Error error =
                com.taobao.uikit.extend.component.error.Error.Factory.newError(
                        "ANDROID_SYS_NETWORK_ERROR", "网络错误,请稍后再试"
                );
        error.url = mWebView.getCurrentUrl();

        tbErrorView.setError(error);
        // Refresh reloads the web view and hides the error page at once, without waiting for the
        // reload's outcome.
        tbErrorView.setButton(TBErrorView.ButtonType.BUTTON_LEFT, "刷新", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mWebView.reload();
                hideErrorPage();
            }
        });

        tbErrorView.setButtonVisibility(TBErrorView.ButtonType.BUTTON_RIGHT, View.GONE);
        errorView = tbErrorView;

        return errorView;
    }

}

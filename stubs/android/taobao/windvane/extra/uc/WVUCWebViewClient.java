// Stand-in for the maker's WindVane hybrid SDK (not served): page callbacks that drive the container's loading/error views.
package android.taobao.windvane.extra.uc;

import android.content.Context;
import android.graphics.Bitmap;

import com.uc.webview.export.WebView;
import com.uc.webview.export.WebViewClient;

import java.lang.ref.WeakReference;

public class WVUCWebViewClient extends WebViewClient {
    protected WeakReference<Context> mContext;

    public WVUCWebViewClient(Context context) { mContext = new WeakReference<>(context); }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        if (view instanceof WVUCWebView && ((WVUCWebView) view).getWvUIModel() != null) ((WVUCWebView) view).getWvUIModel().showLoadingView();
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        if (view instanceof WVUCWebView && ((WVUCWebView) view).getWvUIModel() != null) ((WVUCWebView) view).getWvUIModel().hideLoadingView();
    }

    @Override
    public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
        if (view instanceof WVUCWebView && ((WVUCWebView) view).getWvUIModel() != null) {
            ((WVUCWebView) view).getWvUIModel().hideLoadingView();
            ((WVUCWebView) view).getWvUIModel().loadErrorPage();
        }
    }
}

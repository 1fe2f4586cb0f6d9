// Stand-in for the maker's WindVane hybrid SDK (not served): loading, error and notice overlays over a hybrid web view.
package android.taobao.windvane.webview;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

public class WVUIModel {
    private final Context ctx;
    private final IWVWebView webView;
    private View loadingView, errorView;
    private TextView notiView;
    private boolean showLoading;

    public WVUIModel(Context context, IWVWebView webView) { ctx = context; this.webView = webView; }

    public void enableShowLoading() { showLoading = true; }
    public void setLoadingView(View v) { detach(loadingView); loadingView = v; }
    public void setErrorView(View v) { detach(errorView); errorView = v; }

    public void showLoadingView() { if (showLoading && loadingView != null) show(loadingView, ViewGroup.LayoutParams.MATCH_PARENT, Gravity.NO_GRAVITY); }
    public void hideLoadingView() { if (loadingView != null) loadingView.setVisibility(View.GONE); }

    public void loadErrorPage() {
        if (errorView == null) {
            TextView t = new TextView(ctx);
            t.setText("Page failed to load");
            t.setGravity(Gravity.CENTER);
            t.setBackgroundColor(Color.WHITE);
            errorView = t;
        }
        hideLoadingView();
        show(errorView, ViewGroup.LayoutParams.MATCH_PARENT, Gravity.NO_GRAVITY);
    }

    public void hideErrorPage() { if (errorView != null) errorView.setVisibility(View.GONE); }

    public void showNotiView(Drawable icon, String text, int height) {
        if (notiView == null) {
            notiView = new TextView(ctx);
            notiView.setGravity(Gravity.CENTER_VERTICAL);
            notiView.setBackgroundColor(0xCC333333);
            notiView.setTextColor(Color.WHITE);
            notiView.setOnClickListener(v -> v.setVisibility(View.GONE));
        }
        notiView.setText(text);
        notiView.setCompoundDrawablesWithIntrinsicBounds(icon, null, null, null);
        show(notiView, height > 0 ? height : ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP);
        notiView.postDelayed(() -> notiView.setVisibility(View.GONE), 5000);
    }

    private void show(View v, int height, int gravity) {
        if (v.getParent() == null && webView instanceof ViewGroup) {
            FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height, gravity);
            ((ViewGroup) webView).addView(v, lp);
        }
        v.setVisibility(View.VISIBLE);
        v.bringToFront();
    }

    private static void detach(View v) { if (v != null && v.getParent() instanceof ViewGroup) ((ViewGroup) v.getParent()).removeView(v); }
}

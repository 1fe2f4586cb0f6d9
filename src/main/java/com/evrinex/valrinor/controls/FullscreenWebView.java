/*
 * WebView that reports scroll changes and touch-downs to an OnScrollChangedListener and rewrites
 * content host URLs before loading. onScrollChanged records the new top offset in lastScrollY, and
 * each first or extra finger down passes that offset on, so the listener knows the scroll position
 * at which a touch began.
 */
package com.evrinex.valrinor.controls;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.webkit.WebView;

import com.evrinex.valrinor.interfaces.OnScrollChangedListener;

public class FullscreenWebView extends WebView {

	public OnScrollChangedListener m_onScrollChangedListener;

	public FullscreenWebView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	public FullscreenWebView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public FullscreenWebView(Context context) {
		super(context);
	}

	public FullscreenWebView(Context context, OnScrollChangedListener listener) {
		super(context);
		m_onScrollChangedListener = listener;
	}

	public int lastScrollY;

	@Override
	public void onScrollChanged(int l, int t, int oldl, int oldt) {
		super.onScrollChanged(l, t, oldl, oldt);
		this.lastScrollY = t;
		m_onScrollChangedListener.onScrollChanged(l, t, oldl, oldt);
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		int action = (event.getAction() & MotionEvent.ACTION_MASK);

		switch (action) {
		case MotionEvent.ACTION_POINTER_DOWN:
		case MotionEvent.ACTION_DOWN:
			m_onScrollChangedListener.onScrollTouchDown(lastScrollY);
			break;
		default:
			break;
		}

		return super.onTouchEvent(event);
	}

	/**
	 * Loads content pages from the alternate content host.
	 */
	@Override
	public void loadUrl(String url) {
		// Only URLs starting with the http or https content host prefix are rewritten, and
		// String.replace swaps every occurrence of the host text; null and other URLs are loaded
		// unchanged.
		if (url != null && (url.startsWith("http://cms.app.example/") || url.startsWith("https://cms.app.example/"))){
			url = url.replace("cms.app.example", "cf-cms.app.example");
		}

		super.loadUrl(url);
	}
}

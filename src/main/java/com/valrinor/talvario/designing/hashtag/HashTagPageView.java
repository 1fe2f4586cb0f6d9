package com.valrinor.talvario.designing.hashtag;

import android.app.Activity;

/**
 * Hashtag 页面: what the presenter asks of its screen.
 */
public interface HashTagPageView {

	Activity getActivity();

	void close();
}

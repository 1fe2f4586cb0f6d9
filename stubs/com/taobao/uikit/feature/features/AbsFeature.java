// Stand-in for the maker's uikit SDK (not served): a pluggable behaviour attached to a host view.
package com.taobao.uikit.feature.features;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public abstract class AbsFeature<T extends View> {
    protected T mHost;

    public void setHost(T host) { mHost = host; }
    public T getHost() { return mHost; }
    public void constructor(Context context, AttributeSet attrs, int defStyle) {}
}

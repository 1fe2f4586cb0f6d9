// Stand-in for the maker's uikit SDK (not served): the features of one host view.
package com.taobao.uikit.feature.features;

import android.graphics.Canvas;
import android.view.View;

import com.taobao.uikit.feature.callback.CanvasCallback;

import java.util.ArrayList;

public class FeatureList<T extends View> extends ArrayList<AbsFeature<? super T>> {
    private final T host;

    public FeatureList(T host) { this.host = host; }

    @SuppressWarnings("unchecked")
    public boolean addFeature(AbsFeature<? super T> f) {
        if (f == null) return false;
        removeFeature((Class<? extends AbsFeature<? super T>>) f.getClass());
        ((AbsFeature<T>) f).setHost(host);
        add(f);
        host.invalidate();
        return true;
    }

    public boolean removeFeature(Class<?> c) {
        for (int i = size() - 1; i >= 0; i--) if (c.isInstance(get(i))) { remove(i); host.invalidate(); return true; }
        return false;
    }

    public void beforeDraw(Canvas c) { for (Object f : this) if (f instanceof CanvasCallback) ((CanvasCallback) f).beforeDraw(c); }

    public void afterDraw(Canvas c) { for (int i = size() - 1; i >= 0; i--) if (get(i) instanceof CanvasCallback) ((CanvasCallback) get(i)).afterDraw(c); }
}

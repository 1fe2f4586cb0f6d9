// Stand-in for the maker's uikit SDK (not served): a LinearLayout that carries features.
package com.taobao.uikit.feature.view;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.taobao.uikit.feature.features.AbsFeature;
import com.taobao.uikit.feature.features.FeatureList;

public class TLinearLayout extends LinearLayout {
    private final FeatureList<TLinearLayout> features = new FeatureList<>(this);

    public TLinearLayout(Context context) { super(context); }
    public TLinearLayout(Context context, AttributeSet attrs) { super(context, attrs); }
    public TLinearLayout(Context context, AttributeSet attrs, int defStyle) { super(context, attrs, defStyle); }

    public boolean addFeature(AbsFeature<? super TLinearLayout> f) { return features.addFeature(f); }
    public boolean removeFeature(Class<?> c) { return features.removeFeature(c); }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        features.beforeDraw(canvas);
        super.dispatchDraw(canvas);
        features.afterDraw(canvas);
    }
}

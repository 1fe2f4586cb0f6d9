// Stand-in for the maker's uikit SDK (not served): a feature that draws around its host's drawing.
package com.taobao.uikit.feature.callback;

import android.graphics.Canvas;

public interface CanvasCallback {
    void beforeDraw(Canvas canvas);
    void afterDraw(Canvas canvas);
}

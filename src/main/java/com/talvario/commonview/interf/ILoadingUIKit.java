/*
 * Declares a progress view that callers start and stop around a load.
 */
package com.talvario.commonview.interf;

import android.content.Context;
import android.view.View;

/**
 * 加载UI的时候展示
 */
public interface ILoadingUIKit {

    void startLoading();

    void stopLoading();

    View getView(Context context);

    /**
     * By default ignores the requested width and height.
     */
    default View getView(Context context, int w, int h) {
        return getView(context);
    }
}

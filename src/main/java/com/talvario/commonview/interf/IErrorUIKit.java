/*
 * Declares the view shown when loading fails, with an error code to display and a tap callback.
 */
package com.talvario.commonview.interf;

import android.content.Context;
import android.view.View;

/**
 * 错误UI的时候展示
 */
public interface IErrorUIKit {

    void setOnErrorActionListener(OnErrorActionListener listener);

    View getView(Context context);

    /**
     * 设置错误码
     *
     * @param errorCode 错误码
     */
    void setErrorCode(String errorCode);

    interface OnErrorActionListener {
        void onAction();
    }
}

/*
 * Builds the error view lazily, as a centered text view that shows a fixed prefix followed by the
 * error code inside a clickable FrameLayout. The error code and the listener may each be set
 * before or after the view exists.
 */
package com.talvario.commonview.interf.impl;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;

import com.talvario.commonview.interf.IErrorUIKit;

public class DefaultErrorUIKit implements IErrorUIKit {

    public IErrorUIKit.OnErrorActionListener actionListener;
    public TextView tvError;
    public FrameLayout container;
    public String errorCode;

    @Override
    public View getView(Context context) {
        if (tvError == null) {
            tvError = new AppCompatTextView(context);
            // If no code was set before the first call, errorCode is null and the text ends with
            // "null".
            tvError.setText("加载出错:" + errorCode);
            tvError.setTextColor(0xFF9B9FAB);
        }
        if (container == null) {
            container = new FrameLayout(context);
            FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            lp.gravity = Gravity.CENTER;
            container.addView(tvError, lp);
            // The handler reads actionListener at click time, so setOnErrorActionListener works
            // whether it is called before or after getView.
            container.setOnClickListener(view -> {
                if (actionListener != null) {
                    actionListener.onAction();
                }
            });
        }
        return container;

    }

    @Override
    public void setOnErrorActionListener(@NonNull IErrorUIKit.OnErrorActionListener listener) {
        this.actionListener = listener;
    }


    @Override
    public void setErrorCode(String errorCode) {
        this.errorCode = errorCode;
        // Before getView runs, the code is only stored, and the text picks it up when it is
        // created.
        if (tvError != null) {
            tvError.setText("加载出错:" + errorCode);
        }
    }
}

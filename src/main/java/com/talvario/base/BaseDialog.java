/*
 * A base dialog that always applies the shared dialog theme, then hands the window to the subclass
 * through setUpWindow from inside the constructor.
 */
package com.talvario.base;

import android.content.Context;
import android.view.Window;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatDialog;

import com.taobao.ihomed.ihomed_framework.R;

/**
 * @Description 基础Dialog，用于统一控制全局样式及公共方法等
 */

public abstract class BaseDialog extends AppCompatDialog {

    public BaseDialog(@NonNull Context context) {
        super(context, R.style.Theme_BaseDialog);
        Window window = getWindow();
        if (window != null) {
            // This runs during construction, before subclass field initialisers, so
            // implementations must not rely on their own instance state.
            setUpWindow(window);
        }
    }

    public abstract void setUpWindow(@NonNull Window window);
}

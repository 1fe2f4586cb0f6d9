package com.talvario.designerdxc.core.click.interfaces;

import android.view.View;

import androidx.annotation.NonNull;

import com.talvario.designerdxc.core.TalvarioClickData;

/**
 * Dx自定义事件
 */
public interface ClickListener {

    /**
     * 自定义点击事件
     * @param view
     * @param args
     * @param exceptionHandler
     */
    void onClick(@NonNull View view, @NonNull Object[] args, @NonNull TalvarioClickData exceptionHandler);
}

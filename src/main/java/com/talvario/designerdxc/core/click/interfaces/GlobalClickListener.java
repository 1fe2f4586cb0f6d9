/*
 * Callback that receives every click event together with its container, the clicked view and its
 * arguments; an implementation may act on only some events.
 */
package com.talvario.designerdxc.core.click.interfaces;

import android.view.View;

import androidx.annotation.NonNull;

import com.talvario.designerdxc.TalvarioLayoutContainer;
import com.talvario.designerdxc.core.TalvarioClickData;

/**
 * 全局事件，每个事件都监听，可以只处理一种事件，其他种的交给ClickListener去处理
 */
public interface GlobalClickListener {
    void onClick(@NonNull TalvarioLayoutContainer container, @NonNull View view, @NonNull Object[] args, @NonNull TalvarioClickData exceptionResolver);
}

/*
 * Treats a screen wider than 500.toDp() as a pad; there fitPad calls layoutWaterfall(2), otherwise
 * it does nothing.
 */
@file:JvmName("RecyclerViewExtKt")

package com.talvario.android.common

import android.taobao.windvane.util.ScreenUtil

import androidx.recyclerview.widget.RecyclerView

fun RecyclerView.fitPad() {
    if (ScreenUtil.getScreenWidth() > 500.toDp()) {
        layoutWaterfall(2)
    }
}

fun isPad(): Boolean{
    return ScreenUtil.getScreenWidth() > 500.toDp()
}

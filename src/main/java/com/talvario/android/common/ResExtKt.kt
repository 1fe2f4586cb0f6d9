/*
 * Wraps DimensionUtil.dip2px and reads strings from the global application.
 */
@file:JvmName("ResExtKt")

package com.talvario.android.common

import androidx.annotation.StringRes

import com.talvario.appinfo.AppGlobals
import com.talvario.utils.DimensionUtil

fun Int.toDp(): Int = this.toFloat().toDp()

fun Float.toDp(): Int = DimensionUtil.dip2px(this)

fun stringRes(@StringRes res: Int): String = AppGlobals.getApplication().getString(res)

/**
 * Renamed for the JVM because both stringRes forms would compile to the same static
 * stringRes(int).
 */
@JvmName("stringResOf")
fun @receiver:StringRes Int.stringRes(): String = stringRes(this)

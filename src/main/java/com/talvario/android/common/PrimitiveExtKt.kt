/*
 * Turns a nullable Boolean into a plain one, reading null as false.
 */
@file:JvmName("PrimitiveExtKt")

package com.talvario.android.common

fun Boolean?.value(): Boolean = this.let { it } ?: false

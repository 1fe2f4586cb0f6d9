/*
 * Holds one hashtag entry; every field is nullable, defaults to null, and the class is
 * Serializable.
 */
package com.valrinor.hscommunity.mvi.data.bean

import androidx.annotation.Keep
import java.io.Serializable

@Keep //不做混淆
data class HashTagItemBean(
    val id: String? = null,
    val tagName: String? = null,
    val title: String? = null,
    val backgroundImage: String? = null,
) : Serializable

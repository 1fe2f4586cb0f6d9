/*
 * A serializable hashtag bean, built from content type 3 payloads.
 */
package com.valrinor.search.model

import androidx.annotation.Keep
import java.io.Serializable

@Keep
data class HashTagItemBean(
    val tagId: String,

    val tagName: String,

    val designCount: String
) : Serializable

/**
 * Copies all three fields and attaches the optional click callback, which defaults to null.
 */
fun HashTagItemBean.toUiState(click: ((String) -> Unit)? = null) =
    HashTagItemUiState(tagId, tagName, designCount, click)

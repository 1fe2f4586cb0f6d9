/*
 * Hashtag display state: the bean's three fields plus an optional click callback taking a String.
 */
package com.valrinor.search.model

import androidx.annotation.Keep
import java.io.Serializable

@Keep
data class HashTagItemUiState(
   val tagId: String,
   val tagName: String,
   val designCount: String,
   val click: ((String) -> Unit)?
) : Serializable

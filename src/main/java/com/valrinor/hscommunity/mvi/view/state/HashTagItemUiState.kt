/*
 * Describes one hashtag chip; the defaults give a skeleton placeholder with no click hook.
 */
package com.valrinor.hscommunity.mvi.view.state

import androidx.annotation.Keep

/**
 * 社区Tab页HashTag部分UiState
 */
@Keep
data class HashTagItemUiState(
    val id: String = "",
    val name: String = "",
    val image: String = "",
    val isSkeleton: Boolean = true,
    val beforeClick: (() -> Unit)? = null
) {
    /**
     * Prefixes the name with '#', so a name of "art" gives "#art".
     */
    val displayName: String
        get() = "#$name"
}

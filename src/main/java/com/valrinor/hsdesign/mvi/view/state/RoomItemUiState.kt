/*
 * Display state for one room card; nullable fields can carry missing values, while id, image and
 * origin must hold a value.
 */
package com.valrinor.hsdesign.mvi.view.state

import androidx.annotation.Keep

@Keep
data class RoomItemUiState(
    val id: String,
    val image: String,
    val title: String?,
    val isNew: Boolean,
    val anchorCount: String?,
    val supportPaint: Boolean,
    val type: String?,
    val origin: String,
    val payType: Int,
    val authorName: String?,
    val authorAvatar: String?,
    val authorId: String?,
    val rgbColor: List<String>?
)

package com.valrinor.hsdesignapi.model

import androidx.annotation.Keep

@Keep
data class RenderDetailData(
    val hdr: String?,
    val height: Int?,
    val width: Int?,
    val id: String?,
    val sunlight: String?,
    val uid: String?
)

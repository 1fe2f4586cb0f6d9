/*
 * One MetaTier option; every field, including the display image URL, is nullable.
 */
package com.valrinor.hsmodel.model

import androidx.annotation.Keep
import java.io.Serializable

@Keep
data class MetaTierChild(
    val uuid: String?,
    val name: String?,
    val lanValue: String?,
    val imgUrl: String? // 用于ui展示
) : Serializable

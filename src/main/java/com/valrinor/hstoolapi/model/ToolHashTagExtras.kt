package com.valrinor.hstoolapi.model

import androidx.annotation.Keep
import java.io.Serializable

/**
 * Model class for ToolHashTag value that may be present with some data.
 *
 * @property tagId Id of Tag
 * @property tagName Name of Tag
 * @property tagType Type of Tag
 */
@Keep
data class ToolHashTagExtras(

    val tagId: Long,

    val tagName: String,

    val tagType: Int

) : Serializable

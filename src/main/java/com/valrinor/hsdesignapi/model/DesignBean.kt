package com.valrinor.hsdesignapi.model

import androidx.annotation.Keep
import java.io.Serializable

/**
 * Every field has a default, so a partial payload still builds an instance; caseFrom defaults to 2
 * rather than 0.
 */
@Keep
data class DesignBean(
    val author: Author? = null,
    val id: String? = null,
    val toolVersion: String? = null,
    val title: String? = null,
    val description: String? = null,
    val image: String? = null,
    val likeCount: Int = 0,
    val commentCount: Int = 0,
    val created: Long = 0,
    val modified: Long = 0,
    val status: Int = 0,
    val modelCount: Int = 0,
    val liked: Boolean = false,
    val tags: List<Tags>? = null,
    val contests: List<Contest>? = null,
    val isFeatured: Boolean = false,
    val roomTypeId: String? = null,
    val version: String? = null,
    val webCaseVersion: String? = null,
    val caseFrom: Int = 2,
    val viewType: Int = 0,
    var draft: DraftBean? = null,
    val renderStatus: Int = 0
) : Serializable

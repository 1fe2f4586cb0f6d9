/*
 * Serializable comment record linking to its author and, through replyToComment, to another
 * Comment, so replies can form a chain.
 */
package com.valrinor.hscommunity.comment

import androidx.annotation.Keep
import java.io.Serializable

@Keep
data class Comment(
    val id: String? = null,
    val feedsId: String? = null,
    val feedsUserId: String? = null,
    val content: String? = null,
    val created: String? = null,
    val modified: Long = 0,
    val author: Author? = null,
    val replyToComment: Comment? = null,
    val caseFrom: Int? = 2
) : Serializable

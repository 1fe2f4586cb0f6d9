/*
 * Describes a user's latest draft for display: its label, count, preview image, link and
 * unviewed-render flag.
 */
package com.valrinor.hsprofile.state

import androidx.annotation.Keep
import java.io.Serializable

@Keep
data class UserDraftUiState (
    val id: String?,
    val name: String?,
    val hasDraft: Boolean,
    val jumpUrl: String?,
    val draftCount: String?,
    val image: String?,
    val unViewRender: Boolean?
): Serializable

package com.valrinor.hsdesigncore.model

import java.io.Serializable

data class LikeStatusModel(
    val id: String,
    var isLiked: Boolean,
    var likeCount: Int,
    val caseFrom: Int = 2
) : Serializable {

    fun toggle() {
        if (isLiked) {
            isLiked = false
            // Clamped so unliking at zero leaves 0 rather than -1.
            likeCount = (likeCount - 1).coerceAtLeast(0);
        }
        else {
            isLiked = true
            likeCount = (likeCount + 1).coerceAtLeast(0);
        }
    }

    // Two models are equal when they refer to the same id.
    override fun equals(other: Any?): Boolean {
        // Equality ignores isLiked, likeCount and caseFrom, so a stale copy still matches;
        // hashCode is likewise derived from id alone, so changed counts keep the same hash.
        return if (other != null && other is LikeStatusModel) {
            this.id == other.id;
        }
        else super.equals(other);
    }

    override fun hashCode(): Int = id.hashCode()
}

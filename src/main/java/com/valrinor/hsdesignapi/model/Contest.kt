/*
 * Serializable contest entry for a design, holding its vote and award data. getAwardTypeEnum maps
 * the award code through toAwardType, and canEdit lets any status except WAITING_AWARDS and
 * AWARDED be edited, null included.
 */
package com.valrinor.hsdesignapi.model

import androidx.annotation.Keep
import java.io.Serializable

@Keep
data class Contest(
    val id: String? = null,
    val title: String? = null,
    val designId: String? = null,
    val userId: String? = null,
    val voteScore: String? = null,
    val voteTotalCount: String? = null,
    val isAwarded: Boolean = false,
    val rank: Int = 0,
    val awardType: Int? = 1,
    val status: Int?
) : Serializable {
    /**
     * Codes 2, 3 and 4 give TOP, CREATIVE and POP; null, the default 1 and any other code give
     * NONE.
     */
    fun getAwardTypeEnum(): AwardType {
        return awardType.toAwardType()
    }

    companion object {
        private const val CONTEST_STATUS_NEW = 0
        private const val CONTEST_STATUS_NOT_STARTED = 1
        private const val CONTEST_STATUS_IN_PROGRESS = 2
        private const val CONTEST_STATUS_VOTING = 3
        private const val CONTEST_STATUS_WAITING_AWARDS = 4
        private const val CONTEST_STATUS_AWARDED = 5

        @JvmStatic
        fun canEdit(status: Int?): Boolean {
            // Status 3 (VOTING) or null returns true, while 4 or 5 returns false.
            return (status == null || status != CONTEST_STATUS_WAITING_AWARDS)
                    && (status == null || status != CONTEST_STATUS_AWARDED)
        }
    }
}

/*
 * Holds the contest details shown with a user's design item: award, rank and status.
 */
package com.valrinor.hsprofile.state

import androidx.annotation.Keep
import com.valrinor.hsdesignapi.model.AwardType
import java.io.Serializable

@Keep
data class UserDesignItemContestUiState(
    val id: String,
    val name: String,
    val isAwarded: Boolean,
    val awardType: AwardType?,
    val rank: Int?,
    val status: Int?,
) : Serializable

/*
 * Serializable state pairing a contest id with its tab kind; @Keep guards it from shrinking, and
 * the factory builds either kind.
 */
package com.valrinor.hsdesign.mvi.view.state

import androidx.annotation.Keep
import java.io.Serializable

@Keep
data class ContestTabItemUiState(
    val contestId: String,
    val type: ContestTabItemType
) : Serializable {

    /**
     * JvmStatic lets Java callers use both builders as static methods.
     */
    companion object Factory {
        @JvmStatic
        fun newTabItem(contestId: String) = ContestTabItemUiState(
            contestId,
            ContestTabItemType.New
        )

        @JvmStatic
        fun hotTabItem(contestId: String) = ContestTabItemUiState(
            contestId,
            ContestTabItemType.Hot
        )
    }
}

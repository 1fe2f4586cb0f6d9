/*
 * Contest award kinds, each with a numeric value that does not follow declaration order; display
 * text, colour and icon come from exhaustive when blocks, so a new constant must be added to each
 * block.
 */
package com.valrinor.hsdesignapi.model

import android.graphics.Color
import com.valrinor.hsdesignapi.R
import com.talvario.android.common.stringRes

enum class AwardType(val value: Int) {
    TOP(2),
    POP(4),
    CREATIVE(3),
    NONE(0);

    /**
     * Only TOP appends size, so size 3 gives the top label followed by "3"; NONE yields an empty
     * string.
     */
    fun getDisplayName(size: Int): String {
        return when (this) {
            TOP -> "${stringRes(R.string.contest_award_top)}$size"
            POP -> "${stringRes(R.string.contest_award_pop)}"
            CREATIVE -> "${stringRes(R.string.contest_award_creative)}"
            NONE -> ""
        }
    }

    /**
     * Colours are opaque RGB, and NONE is black.
     */
    val displayColor: Int get() {
        return when (this) {
            TOP -> Color.rgb(0xFF, 0x5C, 0x00)
            POP -> Color.rgb(0x15, 0xCB, 0x7B)
            CREATIVE -> Color.rgb(0x38, 0x65, 0xFF)
            NONE -> Color.BLACK
        }
    }

    val iconResource: Int get() {
        return when (this) {
            TOP -> R.drawable.ic_hs_icon_award_top
            POP -> R.drawable.ic_hs_icon_award_popularity
            CREATIVE -> R.drawable.ic_hs_icon_award_creative
            // NONE uses the same icon as TOP.
            NONE -> R.drawable.ic_hs_icon_award_top
        }
    }
}

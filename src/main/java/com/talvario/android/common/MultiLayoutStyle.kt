/*
 * Holds list layout settings as either a waterfall, with a column count and two gaps, or a linear
 * list with one gap.
 */
package com.talvario.android.common

import android.graphics.Rect

sealed class MultiLayoutStyle {
    data class WaterfallStyle(
        val spanCount: Int,
        val padding: Rect,
        val hGap: Int,
        val vGap: Int
    ) : MultiLayoutStyle()

    data class LinearStyle(
        val padding: Rect,
        val hGap: Int
    ) : MultiLayoutStyle()

    companion object {
        /**
         * Both defaults share the same padding, with no top inset.
         */
        val LINEAR_DEFAULT = LinearStyle(Rect(20.toDp(), 0, 20.toDp(), 24.toDp()), 24.toDp())
        val WATERFALL_DEFAULT = WaterfallStyle(2, Rect(20.toDp(), 0, 20.toDp(), 24.toDp()), 18.toDp(), 20.toDp())
    }
}

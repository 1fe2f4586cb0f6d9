/*
 * Smooth scroller that moves at 80 ms per inch and aligns the target view by its own
 * snapPreferenceExt rather than by the value the base class passes.
 */
package com.talvario.android.common

import android.content.Context
import android.util.DisplayMetrics

import androidx.recyclerview.widget.LinearSmoothScroller

class LinearSmoothScrollerExt(
    context: Context,
    private val snapPreferenceExt: SnapPreferenceExt
) : LinearSmoothScroller(context) {
    companion object {

    }

    override fun calculateSpeedPerPixel(displayMetrics: DisplayMetrics?): Float {
        // This is milliseconds per pixel. At 480 dpi it is about 0.167, so scrolling 960 px takes
        // about 160 ms.
        return 80F / displayMetrics!!.densityDpi
    }

    /**
     * The snapPreference argument is ignored, and the alignment is taken from snapPreferenceExt
     * instead.
     */
    override fun calculateDtToFit(
        viewStart: Int,
        viewEnd: Int,
        boxStart: Int,
        boxEnd: Int,
        snapPreference: Int
    ): Int {
        return when (snapPreferenceExt) {
            SnapPreferenceExt.Start -> boxStart - viewStart
            // For example, box 0..1000 and view 300..500 give 500 - 400 = 100, which moves the
            // view 100 px so the two centres meet.
            SnapPreferenceExt.Center -> {
                ((boxStart + (boxEnd - boxStart) / 2) -
                        (viewStart + (viewEnd - viewStart) / 2))
            }
            SnapPreferenceExt.End -> boxEnd - viewEnd
        }
    }
}

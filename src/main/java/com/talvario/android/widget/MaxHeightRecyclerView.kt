/*
 * A RecyclerView whose height can be capped by a maxHeight value read from its XML attributes; the
 * cap is applied in onMeasure.
 */
package com.talvario.android.widget

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.RecyclerView
import com.talvario.kotlinframework.R

class MaxHeightRecyclerView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    styleInt: Int = 0
) : RecyclerView(context, attributeSet, styleInt) {

    /**
     * A value of zero or less means no cap. It stays -1 unless the layout sets the attribute.
     */
    @JvmField
    var maxHeight: Int = -1

    init {
        val typedArray =
            context.obtainStyledAttributes(attributeSet, R.styleable.MaxHeightRecyclerView)
        maxHeight = typedArray.getDimensionPixelSize(R.styleable.MaxHeightRecyclerView_maxHeight, maxHeight)
        typedArray.recycle()
    }

    override fun onMeasure(widthSpec: Int, heightSpec: Int) {
        var newHeightSpec = heightSpec
        if (maxHeight > 0) {
            // This replaces the parent's height spec instead of combining with it. With maxHeight
            // 500 and a parent spec of EXACTLY 800, the list measures at most 500. With a parent
            // spec of AT_MOST 300, the list may still grow to 500.
            newHeightSpec = MeasureSpec.makeMeasureSpec(maxHeight, MeasureSpec.AT_MOST)
        }
        super.onMeasure(widthSpec, newHeightSpec)
    }
}

/*
 * Renders a filter option as a bold, centered, pill-shaped text view whose look follows the view's
 * selected state.
 */
package com.valrinor.hsdesigncore.widget.filter

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.StateListDrawable
import android.util.AttributeSet
import android.view.Gravity
import androidx.appcompat.widget.AppCompatTextView
import com.talvario.android.common.toDp
import com.talvario.utils.ColorUtil

internal class HSFilterItemView @JvmOverloads constructor(
    context: Context, attributeSet: AttributeSet? = null, defStyleAttr: Int = 0
) :
    AppCompatTextView(context, attributeSet, defStyleAttr) {

    init {
        gravity=Gravity.CENTER
        setPadding(16.toDp(),6.toDp(),16.toDp(),6.toDp())
        paint.isFakeBoldText=true
        configureSelectable()
    }

    fun configureSelectable() {
        // When selected, the pill is filled dark with white text; otherwise it is transparent with
        // a thin light outline and dark text.
        val drawable = StateListDrawable().apply {
            addState(
                intArrayOf(android.R.attr.state_selected),
                ColorUtil.rectDrawable(0xFF171C21.toInt(), 20.toDp())
            )
            // The empty state set matches any state, so it has to be added after the selected
            // entry, or it would always win.
            addState(
                intArrayOf(),
                GradientDrawable().apply {
                    setColor(0)
                    cornerRadius = 20.toDp().toFloat()
                    setStroke(1.toDp(), 0xFFE0E0E0.toInt())
                }
            )
        }
        background=drawable
        // The same order rule applies here: the selected colour is listed before the catch-all.
        setTextColor(
            ColorStateList(
                arrayOf(
                    intArrayOf(android.R.attr.state_selected), intArrayOf()
                ), intArrayOf(Color.WHITE, 0xFF171C21.toInt())
            )
        )

    }


}

/*
 * Draws one survey answer as a text view whose background, border and text color come from state
 * lists, so setting isSelected switches the whole look with no further code. init sets gravity,
 * padding and fake bold, then configureSelectable installs the drawables, the color list and the
 * text size.
 */
package com.valrinor.hsdesigncore.widget.survey

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.StateListDrawable
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity

import androidx.appcompat.widget.AppCompatTextView

import com.talvario.android.common.toDp

class HSSurveyFilterItemView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyle: Int = 0,
) : AppCompatTextView(context, attributeSet, defStyle) {

    init {
        gravity = Gravity.LEFT or Gravity.CENTER_VERTICAL
        setPadding(22.toDp(), 14.toDp(), 22.toDp(), 16.toDp())
        paint.isFakeBoldText = true
        configureSelectable()
    }

    fun configureSelectable() {
        // A StateListDrawable uses the first entry that matches; the empty state array matches
        // every state, so the selected entry must be added before it or it would never show.
        background = StateListDrawable().apply {
            addState(
                intArrayOf(android.R.attr.state_selected),
                GradientDrawable().apply {
                    setColor(Color.parseColor("#FFFFFFFF"))
                    cornerRadius = 8.toDp().toFloat()
                    setStroke(1.toDp(), Color.BLACK)
                }
            )
            addState(
                intArrayOf(),
                GradientDrawable().apply {
                    setColor(Color.parseColor("#80FFFFFF"))
                    cornerRadius = 8.toDp().toFloat()
                    setStroke(1.toDp(), Color.WHITE)
                }
            )
        }
        // Colors pair with the state arrays by index and the first match wins, so the first color
        // is for selected and the second for everything else.
        setTextColor(
            ColorStateList(
                arrayOf(
                    intArrayOf(android.R.attr.state_selected),
                    intArrayOf(),
                ),
                intArrayOf(Color.parseColor("#FF171C21"), Color.parseColor("#FF777777")),
            )
        )
        // Size is in dip, so the user's font scale setting does not change it.
        setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14f)
    }
}

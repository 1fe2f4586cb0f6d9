/*
 * A rounded white tag chip that swaps its arrow icon and outer background as its popup opens and
 * closes. The popup drives it through the show and dismiss callbacks, while onUpdate only sets the
 * label text.
 */
package com.valrinor.hsdesigncore.widget.filter

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout

import com.valrinor.hsdesigncore.R
import com.valrinor.hsdesigncore.databinding.LayoutDropDownTagViewBinding
import com.talvario.android.common.toDp
import com.talvario.utils.ColorUtil

class HSDropDownTagView @JvmOverloads constructor(context: Context, attributes: AttributeSet? = null, defStyleAttr: Int = 0) :
    FrameLayout(context, attributes, defStyleAttr), HSDropDownPopFragment.IHSDropDownPopCallback {
    private val binding = LayoutDropDownTagViewBinding.inflate(LayoutInflater.from(context), this, true)
    init {
        binding.root.background = ColorUtil.rectDrawable(Color.WHITE, 20.toDp())
        binding.tvDropDownTagName.paint.isFakeBoldText = true
        // The 6dp bottom padding leaves a strip below the inner rounded root where the outer
        // background set on show can be seen.
        setPadding(0, 0, 0, 6.toDp())
    }

    override fun onDropDownPopShow() {
        binding.ivDropDownTagIndicator.setImageResource(R.drawable.hs_ic_pure_arrow_up)
        this.background = ColorUtil.rectDrawable(
            Color.WHITE,
            floatArrayOf(16.toDp().toFloat(), 16.toDp().toFloat(), 16.toDp().toFloat(), 16.toDp().toFloat(), 0f, 0f, 0f, 0f)
        )
    }

    override fun onDropDownPopDismiss() {
        binding.ivDropDownTagIndicator.setImageResource(R.drawable.hs_ic_pure_arrow_down)
        // With the outer background cleared, only the inner root's rounded white background from
        // init stays visible.
        this.background = null
    }

    fun onUpdate(cluster: HSDropDownTagItemUiState?) {
        // A null cluster clears the label.
        binding.tvDropDownTagName.text = cluster?.name
    }
}

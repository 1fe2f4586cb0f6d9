/*
 * Renders one purchasable SKU as a selectable card, filling an inflated binding from a
 * SelectableSKUData each time setData is called. The combo type passed to the constructor only
 * swaps the card background. The data's own comboType chooses the in-app title text. In-app items
 * show a struck-through original price and subscriptions a bold price tip. Any other SKU type
 * leaves the title, price and description untouched.
 */
package com.allemex.vip.view

import android.content.Context
import android.graphics.Color
import android.graphics.Paint
import android.graphics.drawable.GradientDrawable
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import com.allemex.vip.R
import com.allemex.vip.databinding.HsVipSkuItemBinding
import com.allemex.vip.model.AppSkuComboType
import com.allemex.vip.model.SelectableSKUData
import com.valrinor.billing.data.SkuType
import com.talvario.android.common.stringRes

class SKUItemView(context: Context, val appSkuComboType: Int = AppSkuComboType.COMBO_TYPE_VIP) : FrameLayout(context) {
    /**
     * Inflated without a parent, so the XML root's own layout params are dropped; init then adds
     * the root as this frame's only child.
     */
    val binding by lazy {
        HsVipSkuItemBinding.inflate(LayoutInflater.from(context))
    }

    init {
        addView(binding.root)
    }

    fun setData(selectableSKUData: SelectableSKUData) {
        val sku = selectableSKUData.data
        binding.card.isSelected = selectableSKUData.selected
        if (appSkuComboType == AppSkuComboType.COMBO_TYPE_AIGC) {
            binding.card.setBackgroundResource(R.drawable.hs_aigc_selectable_bg)
        }
        // The label appears only when a label key exists. Its background must be a
        // GradientDrawable, and labelColor is hex without the '#', e.g. labelColor FF8800 becomes
        // #FF8800. parseColor throws on an invalid colour string.
        sku.labelMdsKeyValue?.let {
            binding.tvTip.setText(it)
            binding.tvTip.visibility = View.VISIBLE
            sku.labelColor
            (binding.tvTip.background as GradientDrawable).setColor(Color.parseColor("#" + sku.labelColor))
        }
        when (sku.skuType) {
            SkuType.InApp -> {
                // Strike through the original price
                binding.tvDesc.paint.flags = Paint.STRIKE_THRU_TEXT_FLAG or Paint.ANTI_ALIAS_FLAG
                // With no original price the description is made INVISIBLE rather than GONE, so it
                // still takes its space in the card.
                if (sku.originPrice != null) {
                    binding.tvDesc.text = "${'$'}${sku.originPrice ?: ""}"
                    binding.tvDesc.visibility = View.VISIBLE
                } else {
                    binding.tvDesc.visibility = View.INVISIBLE
                }
                // For AIGC combos the title is the SKU name. Otherwise {s} in a month format is
                // replaced by sku.month, e.g. month 3 gives the vip_month_format text with 3;
                // exactly one month uses a separate resource.
                binding.tvTitle.text = if (selectableSKUData.comboType == AppSkuComboType.COMBO_TYPE_AIGC) {
                    sku.name
                } else {
                    stringRes(if (sku.month == 1) R.string.vip_month_format_1 else R.string.vip_month_format).replace("{s}", "${sku.month}")
                }
                // A null price still shows the bare dollar sign.
                binding.tvPrice.text = "${'$'}${sku.price ?: ""}"
            }
            SkuType.Subs -> {
                // Assigning flags replaces the whole set, so a view rebound from in-app to
                // subscription loses its strike-through here.
                binding.tvDesc.paint.flags = Paint.FAKE_BOLD_TEXT_FLAG
                binding.tvTitle.text = stringRes(R.string.hs_vip_subs_title)
                binding.tvDesc.visibility = View.VISIBLE

                // Every '$' in the tip template becomes '$' followed by the original price, e.g.
                // originPrice 9.99 turns '$' into '$9.99'.
                binding.tvDesc.text = stringRes(R.string.hs_vip_subs_price_tip).replace("${'$'}", "${'$'}${sku.originPrice ?: ""}")

                binding.tvPrice.text = "${'$'}${sku.price ?: ""}"
            }
            else -> Unit
        }
    }
}

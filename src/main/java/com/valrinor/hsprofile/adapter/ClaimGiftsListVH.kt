/*
 * Fills one gift row from its UI state and opens a claim dialog when the exchange button is
 * tapped. Visibility flags, texts, drawables and the button's enabled state all come from the
 * item. The row's callback runs only after the dialog completes, and it receives the bound item.
 */
package com.valrinor.hsprofile.adapter

import android.graphics.Color
import android.text.TextUtils
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView

import com.valrinor.hsprofile.R
import com.valrinor.hsprofile.databinding.ItemClaimGiftBinding
import com.valrinor.hsprofile.dialog.ClaimGiftsDialog
import com.valrinor.hsprofile.model.QueryGiftCfgUIState
import com.talvario.android.common.onClick
import com.talvario.android.common.setOutlineCorner
import com.talvario.android.common.toDp
import com.talvario.base.utils.ActivityHelper

class ClaimGiftsListVH(val binding: ItemClaimGiftBinding) : RecyclerView.ViewHolder(binding.root) {

    init {
        // Runs once per holder, so recycled rows keep the 12dp rounded corners without resetting
        // them.
        binding.root.setOutlineCorner(12.toDp())
    }

    fun bind(item: QueryGiftCfgUIState?, callBack: ((QueryGiftCfgUIState?) -> Unit)?) {
        item?.run {
            // Only giftType 2 combined with type 4 gets white name text; every other pair uses the
            // dark color.
            if(giftType == 2 && type == 4){
                binding.tvName.setTextColor(Color.parseColor("#ffffff"))
            }else{
                binding.tvName.setTextColor(Color.parseColor("#33353B"))
            }

            binding.llMasterTip.isVisible = tipIsShow
            binding.ivRendering720P.isVisible = icon720PIsShow
            binding.ivRendering4K.isVisible = icon4KIsShow
            binding.ivIcon.isVisible = iconIsShow
            // Invisible rather than gone, so the unit label keeps its space when tag is empty.
            binding.tvUnit.isInvisible = TextUtils.isEmpty(tag)
            binding.tvUnit.text = tag
            binding.llMain.setBackgroundResource(bk)
            binding.ivIcon.setImageResource(icon)
            binding.tvName.text = name

            binding.tvCostCount.text = costCount
            binding.tvCostUnit.text = costUnit
            binding.tvChange.isEnabled = canExchange
            binding.tvChange.text = exchangeTxt
            // The background follows canExchange, matching the enabled state set above.
            binding.tvChange.setBackgroundResource(if (canExchange) R.drawable.bg_btn_000000_radius_20 else R.drawable.bg_btn_4d1c1c1c_radius_20)
        }
        // The listener is set even for a null item, but a click then does nothing because of the
        // null check inside.
        binding.tvChange.onClick {
            // With no current activity the click is ignored and no dialog opens.
            ActivityHelper.getCurrentActivity()?.let { activity ->
                item?.let {
                    ClaimGiftsDialog.show(activity, item) {
                        callBack?.invoke(item)
                    }
                }
            }
        }
    }
}

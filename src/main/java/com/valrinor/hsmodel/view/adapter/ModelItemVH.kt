/*
 * Binds one nullable ModelInfo into a card with an image, a payment badge and a collect icon. Each
 * bind installs new click closures that capture the current item, so a recycled holder acts only
 * on its latest item. A null item hides the badge, shows the uncollected icon, loads an empty URL
 * and makes both taps do nothing.
 */
package com.valrinor.hsmodel.view.adapter

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.valrinor.hsmodel.ModelManager
import com.valrinor.hsmodel.R
import com.valrinor.hsmodel.databinding.ModelLayoutModelItemBinding
import com.valrinor.hsmodel.model.ModelInfo
import com.valrinor.hsmodel.view.AddToBoardDialog
import com.valrinor.hsmodel.view.ModelDetailDialog
import com.talvario.android.common.appScope
import com.talvario.android.common.onClick
import com.talvario.android.common.setDefaultPlaceHolder
import com.talvario.android.common.setRoundCorner
import com.talvario.android.common.toDp
import kotlinx.coroutines.launch

internal class ModelItemVH(val binding: ModelLayoutModelItemBinding) : RecyclerView.ViewHolder(binding.root) {

    /**
     * Corner radius and placeholder do not depend on the item, so they are set once per holder
     * rather than on every bind.
     */
    init {
        binding.image.setDefaultPlaceHolder()
        binding.image.setRoundCorner(12.toDp())
    }

     fun bind(item: ModelInfo?) {
        binding.ivModelItemPayment.visibility = if (item?.needPay == true) View.VISIBLE else View.GONE
        binding.image.onClick {
            if (item != null) {
                ModelDetailDialog.start(item)
            }
        }
        // Both listener callbacks are empty, so the icon is not refreshed here; it changes only
        // when bind runs again with an item whose collected flag has changed.
        binding.icCollect.onClick {
            if (item != null) {
                appScope.launch {
                    ModelManager.collectModel(item, object : AddToBoardDialog.Listener {
                        override fun onCancel() {}

                        override fun onSuccess() {}
                    }, "market")
                }
            }
        }
        binding.icCollect.setImageResource(if (item?.collected == true) R.drawable.ic_icon_collected else R.drawable.ic_icon_uncollected)
        // A missing item or image passes an empty string instead of null.
        binding.image.setImageUrl(item?.image ?: "")
    }
}

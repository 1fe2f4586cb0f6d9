/*
 * Binds one nullable ModelBoardUiState into a board row. The row shows previews of up to three
 * products, a private marker, the board name and an item count. A tap on the row runs the state's
 * own onClick callback, so the action is decided by whoever built the state.
 */
package com.valrinor.hsmodel.view.adapter

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.valrinor.hsmodel.R
import com.valrinor.hsmodel.databinding.LayoutMyModelBoardItemBinding
import com.valrinor.hsmodel.model.ModelBoardUiState
import com.talvario.android.common.onClick
import com.talvario.android.common.setDefaultPlaceHolder
import com.talvario.android.common.setRoundCorner
import com.talvario.android.common.stringRes
import com.talvario.android.common.toDp

class MyModelBoardVH(val binding: LayoutMyModelBoardItemBinding) : RecyclerView.ViewHolder(binding.root) {

    /**
     * Rounded corners and placeholders are set once per holder for the three preview slots.
     */
    init {
        binding.image0.setRoundCorner(8.toDp())
        binding.image0.setDefaultPlaceHolder()

        binding.image1.setRoundCorner(8.toDp())
        binding.image1.setDefaultPlaceHolder()

        binding.image2.setRoundCorner(8.toDp())
        binding.image2.setDefaultPlaceHolder()
    }

    fun bind(info: ModelBoardUiState?) {
        binding.root.onClick {
            info?.onClick?.invoke()
        }

        // getOrNull keeps boards with fewer than three products from throwing; the unused slots
        // get a null URL.
        binding.image0.setImageUrl(info?.data?.productIdList?.getOrNull(0)?.image)
        binding.image1.setImageUrl(info?.data?.productIdList?.getOrNull(1)?.image)
        binding.image2.setImageUrl(info?.data?.productIdList?.getOrNull(2)?.image)
        // The private marker shows only when publicStatus is exactly 0; a null state or any other
        // value hides it.
        binding.imagePrivate.visibility = if (info?.data?.publicStatus == 0) View.VISIBLE else View.GONE
        binding.tvName.text = info?.data?.name ?: ""
        val countDesc = R.string.model_count_format.stringRes()
        // Every "{s}" in the format string is replaced with itemCount, so a format of "{s} items"
        // with itemCount "5" gives "5 items", and a null count leaves "{s}" replaced with nothing.
        binding.tvCount.text = countDesc.replace("{s}", info?.data?.itemCount ?: "")
    }
}

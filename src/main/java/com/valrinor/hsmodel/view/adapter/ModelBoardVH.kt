/*
 * Binds one board tile: the cover comes from the first product's image, and a board with no id
 * hides the cover and shows the add icon instead.
 */
package com.valrinor.hsmodel.view.adapter

import android.view.View

import androidx.recyclerview.widget.RecyclerView

import com.valrinor.hsmodel.databinding.ModelLayoutBoardItemBinding
import com.valrinor.hsmodel.model.ModelBoardUiState
import com.talvario.android.common.onClick
import com.talvario.android.common.setDefaultPlaceHolder
import com.talvario.android.common.setRoundCorner
import com.talvario.android.common.toDp

class ModelBoardVH(val binding: ModelLayoutBoardItemBinding) : RecyclerView.ViewHolder(binding.root) {

    init {
        binding.image.setRoundCorner(12.toDp())
        binding.image.setDefaultPlaceHolder()
    }

    fun bind(info: ModelBoardUiState?) {
        binding.root.onClick {
            info?.onClick?.invoke()
        }
        // Null info, null data or an empty productIdList all give null here, and an empty string
        // is passed in its place.
        val imageUrl = info?.data?.productIdList?.getOrNull(0)?.image
        binding.image.setImageUrl(imageUrl ?: "")
        binding.tvName.text = info?.data?.name?:""
        // A board without id is the "add" entry
        if (info?.data?.id==null){
            // A null info also lands in this branch, because the id check is null-safe.
            binding.image.visibility = View.GONE
            binding.imageAdd.visibility = View.VISIBLE
            binding.tvName.text = info?.data?.name?:""
        }else{
            binding.image.visibility = View.VISIBLE
            binding.imageAdd.visibility = View.GONE
        }

    }
}

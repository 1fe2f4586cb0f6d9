/*
 * Fills one room type row with its name and a fixed description.
 */
package com.valrinor.hstoolv2.publish.adapter

import androidx.recyclerview.widget.RecyclerView
import com.valrinor.hstoolv2.databinding.ItemWebDetailLayoutRoomTypeBinding
import com.valrinor.hstoolv2.publish.model.WebDetailRoomTypeUiState
import com.talvario.android.common.onClick

class WebDetailRoomTypeVH(private val binding: ItemWebDetailLayoutRoomTypeBinding) :
    RecyclerView.ViewHolder(binding.root) {
    fun bind(info: WebDetailRoomTypeUiState?) {
        binding.root.onClick {  }
        // A null state leaves the name blank, because a TextView given null text shows nothing.
        binding.tvName.text = info?.roomTypeName
        // This description is the same literal on every row and does not depend on info.
        binding.tvDescription.text = "添加最佳质量的渲染图、全景图或视频去更好地展现你的房间(美杜莎)"
    }
}

package com.allemex.vip.adapter

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.allemex.vip.databinding.HsVipModelCardBinding
import com.allemex.vip.model.VipModelItemData

/** One model package card of the sales sheet: cover, name, tag, model count and a row of thumbnails. */
class VipDialogModelViewHolder(val binding: HsVipModelCardBinding) : RecyclerView.ViewHolder(binding.root) {

    fun setData(data: VipModelItemData) {
        binding.imgModelCover.setImageUrl(data.image)
        binding.tvName.text = data.name
        binding.tvTag.text = data.tag
        binding.tvModelCount.text = (data.count ?: 0).toString()
        binding.modelList.layoutManager = LinearLayoutManager(binding.root.context, LinearLayoutManager.HORIZONTAL, false)
        binding.modelList.adapter = ModelImageAdapter(data.modelList ?: emptyList(), data.count)
    }
}

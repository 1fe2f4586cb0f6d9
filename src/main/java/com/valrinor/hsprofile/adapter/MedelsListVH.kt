/*
 * Row of the vertical medal list: one category's title over a three-column grid of its medals.
 */
package com.valrinor.hsprofile.adapter

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.valrinor.hsdesignapi.model.MedalClassifyData
import com.valrinor.hsdesignapi.model.MedalListData
import com.valrinor.hsprofile.databinding.ItemMedelsVerticalBinding

class MedelsListVH(val binding: ItemMedelsVerticalBinding) : RecyclerView.ViewHolder(binding.root) {
    fun bind(item: MedalClassifyData?, callBack: ((MedalClassifyData, MedalListData) -> Unit)?) {
        // A null category returns early, so the row keeps whatever it last showed.
        item ?: return
        binding.tvTitle.text = item.medalClassifyName
        // Each bind sets a fresh layout manager and adapter for the inner grid.
        binding.rvRoot.layoutManager = GridLayoutManager(binding.root.context, 3)
        binding.rvRoot.adapter = MedelsListHorizonAdapter().apply {
            // A medal tap reports both the category and the tapped medal; with no callback the tap
            // does nothing.
            clickCallBack = { callBack?.invoke(item, it) }
            submitList(item.medalList.orEmpty())
        }
    }
}

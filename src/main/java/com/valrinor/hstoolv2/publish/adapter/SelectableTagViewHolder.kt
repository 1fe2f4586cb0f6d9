/*
 * Draws one tag chip: its label name, plus white text on a black background when selected and
 * black text on a white background otherwise. A tap passes the bound model to onChoose.
 */
package com.valrinor.hstoolv2.publish.adapter

import android.graphics.Color
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.valrinor.hstoolv2.R
import com.valrinor.hstoolv2.databinding.HsPublishTagBinding
import com.valrinor.hstoolv2.publish.model.SelectableLabelModel
import com.talvario.android.common.onClick

class SelectableTagViewHolder(val binding: HsPublishTagBinding, val onChoose: (SelectableLabelModel?) -> Unit) :
    RecyclerView.ViewHolder(binding.root) {

    init {
        // The icon is hidden once at creation, and setData never shows it.
        binding.icon.visibility = View.GONE
    }

    fun setData(item: SelectableLabelModel?) {
        binding.root.onClick {
            onChoose(item)
        }
        // A null item or null label name shows an empty string, and the unselected style is
        // applied.
        binding.tvName.text = item?.labelBean?.labelName ?: ""
        if (item?.selected == true) {
            binding.tvName.setTextColor(Color.WHITE)
            binding.root.setBackgroundResource(R.drawable.hs_tag_black)
        } else {
            binding.tvName.setTextColor(Color.BLACK)
            binding.root.setBackgroundResource(R.drawable.hs_tag_white)
        }
    }
}

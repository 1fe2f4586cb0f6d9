/*
 * Binds a MetaTierChildUiState into a sub-type filter item with a rounded image, a name and a
 * selection marker. A tap on the whole item passes the entry to the state's callback.
 */
package com.valrinor.hsmodel.view.adapter

import android.view.View

import androidx.recyclerview.widget.RecyclerView

import com.valrinor.hsmodel.databinding.LayoutFilterModelSubTypeItemBinding
import com.talvario.android.common.onClick
import com.talvario.android.common.setDefaultPlaceHolder
import com.talvario.android.common.setRoundCorner
import com.talvario.android.common.toDp

class MetaTierChildVH(private val binding: LayoutFilterModelSubTypeItemBinding) : RecyclerView.ViewHolder(binding.root) {

    init {
        binding.image.setDefaultPlaceHolder()
        // Corner rounding is applied once per holder, not on each bind.
        binding.image.setRoundCorner(25.toDp())
    }

    fun bind(item: MetaTierChildUiState) {
        binding.root.onClick {
            item.onClick(item.data)
        }
        // Null image URLs and names become empty strings, so the views always receive a value.
        binding.image.setImageUrl(item.data.imgUrl ?: "")
        binding.tvName.setText(item.data.lanValue ?: "")
        // The ARGB literals are Long in Kotlin, so toInt() is needed to pass them as colour ints.
        binding.tvName.setTextColor(if (item.selected) 0xFFFF0000.toInt() else 0xFF000000.toInt())
        binding.selectedView.setVisibility(if (item.selected) View.VISIBLE else View.GONE)
    }

}

/*
 * Shows at most five model thumbnails. The fifth carries a "+N" badge for the models beyond the
 * first four, where N comes from the separate count value, not from the list size.
 */
package com.allemex.vip.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.core.view.isVisible

import com.allemex.businessimpl.widget.BindingAdapter
import com.allemex.vip.databinding.HsItemVipModelImageBinding
import com.allemex.vip.model.ModelInfo
import com.talvario.android.common.setDefaultPlaceHolder
import com.talvario.android.common.setOutlineCorner
import com.talvario.android.common.toDp

class ModelImageAdapter(val images: List<ModelInfo>, val count: Int?) : BindingAdapter<HsItemVipModelImageBinding, ModelInfo>(images) {

    override fun onCreateBinding(parent: ViewGroup): HsItemVipModelImageBinding {
        val binding = HsItemVipModelImageBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        binding.root.setOutlineCorner(4.toDp())
        binding.image.setDefaultPlaceHolder()
        return binding
    }

    override fun getItemCount(): Int {
        return minOf(5, images.size)
    }
    override fun onBind(
        binding: HsItemVipModelImageBinding,
        data: ModelInfo,
        position: BindingAdapter.GetPosition
    ) {
        binding.image.setImageUrl(data.image)
        // Only position 4, the fifth cell, shows the badge; with count 12 the text reads "+8". The
        // text is set on every cell but stays hidden elsewhere.
        binding.count.isVisible = position.get() == 4
        binding.count.text = "+${count?.minus(4)}"
    }
}

/*
 * Binds a list of RenderInfo items to rows that each hold one image, and loads the item's coverUrl
 * into that image on every bind.
 */
package com.valrinor.hscommunity.detail.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import com.allemex.businessimpl.widget.BindingAdapter
import com.valrinor.hscommunity.databinding.ItemBigImageBinding
import com.valrinor.hscommunity.detail.uistate.RenderInfo

class BigImageViewPagerAdapter(list: MutableList<RenderInfo>) : BindingAdapter<ItemBigImageBinding, RenderInfo>(list) {
    /**
     * Passing the parent with attachToRoot false gives the row the parent's layout params without
     * attaching it, leaving attachment to the list itself.
     */
    override fun onCreateBinding(parent: ViewGroup): ItemBigImageBinding {
        return ItemBigImageBinding.inflate(LayoutInflater.from(parent.context), parent, false)
    }

    override fun onViewDetachedFromWindow(holder: BindingAdapter.BindingViewHolder<ItemBigImageBinding>) {
        super.onViewDetachedFromWindow(holder)
    }

    override fun onBind(itemBinding: ItemBigImageBinding, data: RenderInfo, position: BindingAdapter.GetPosition) {
        itemBinding.image.setImageUrl(data.coverUrl)
    }
}

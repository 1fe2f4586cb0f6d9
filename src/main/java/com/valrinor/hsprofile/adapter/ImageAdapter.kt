/*
 * Binds a list of designs to rounded image tiles and reports the tapped tile's position to the
 * onClick lambda given at construction. The placeholder and 8dp corners are set once when a
 * binding is created, while the image URL and tap handler are set on every bind.
 */
package com.valrinor.hsprofile.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import com.allemex.businessimpl.widget.BindingAdapter
import com.valrinor.hsdesignapi.model.DesignBean
import com.valrinor.hsprofile.databinding.ItemRecommendUserDesignImageBinding
import com.talvario.android.common.onClick
import com.talvario.android.common.setDefaultPlaceHolder
import com.talvario.android.common.setRoundCorner
import com.talvario.android.common.toDp

class ImageAdapter(
    private val context: Context,
    items: List<DesignBean>,
    private val onClick: (Int) -> Unit
) : BindingAdapter<ItemRecommendUserDesignImageBinding, DesignBean>(items) {
    override fun onCreateBinding(parent: ViewGroup): ItemRecommendUserDesignImageBinding =
        ItemRecommendUserDesignImageBinding.inflate(LayoutInflater.from(context), parent, false).apply {
            ivImage.setDefaultPlaceHolder()
            ivImage.setRoundCorner(8.toDp())
        }

    override fun onBind(
        binding: ItemRecommendUserDesignImageBinding,
        data: DesignBean,
        position: GetPosition
    ) {
        binding.ivImage.setImageUrl(data.image)
        // The position is read through position.get() at tap time, not at bind time.
        binding.ivImage.onClick { onClick(position.get()) }
    }
}

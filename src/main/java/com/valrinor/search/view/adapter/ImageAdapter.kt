/*
 * Adapter for a small strip of design images. It shows at most the first two DesignBean entries
 * and reports taps to the caller as an index.
 */
package com.valrinor.search.view.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import com.allemex.businessimpl.widget.BindingAdapter
import com.valrinor.hsdesignapi.model.DesignBean
import com.valrinor.search.databinding.HsSearchItemUserDesignImageBinding
import com.talvario.android.common.onClick
import com.talvario.android.common.setDefaultPlaceHolder
import com.talvario.android.common.setRoundCorner
import com.talvario.android.common.toDp

class ImageAdapter(
    private val context: Context,
    private val items: List<DesignBean>,
    private val onClick: (index: Int) -> Unit
) : BindingAdapter<HsSearchItemUserDesignImageBinding,DesignBean>(items) {
    /**
     * Caps the row count: five items show 2, one shows 1, an empty list shows 0.
     */
    override fun getItemCount(): Int {
        return minOf(2, items.size)
    }

    /**
     * Placeholder and 8dp rounded corners are applied once when the binding is inflated, so every
     * later bind reuses them.
     */
    override fun onCreateBinding(parent: ViewGroup): HsSearchItemUserDesignImageBinding {
        return HsSearchItemUserDesignImageBinding.inflate(LayoutInflater.from(context),parent,false).apply {
            ivImage.setDefaultPlaceHolder()
            ivImage.setRoundCorner(8.toDp())
        }
    }

    override fun onBind(
        binding: HsSearchItemUserDesignImageBinding,
        data: DesignBean,
        position: GetPosition
    ) {
        binding.ivImage.setImageUrl(data.image)
        // position.get() runs inside the click, so the index is read at tap time rather than
        // captured during bind.
        binding.ivImage.onClick {
            onClick.invoke(position.get())
        }
    }

}

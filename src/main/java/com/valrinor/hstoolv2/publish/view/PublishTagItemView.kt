/*
 * Displays one label as a chip whose text comes from the bean and whose colours show whether the
 * label has an id.
 */
package com.valrinor.hstoolv2.publish.view

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.valrinor.hstoolv2.R
import com.valrinor.hstoolv2.databinding.HsPublishTagBinding
import com.valrinor.hstoolv2.publish.model.LabelResponseBean

class PublishTagItemView : FrameLayout {
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

    var binding: HsPublishTagBinding

    init {

        // Inflated with this view as parent and attached to it right away.
        binding = HsPublishTagBinding.inflate(LayoutInflater.from(context), this, true)
    }

    fun setData(labelBean: LabelResponseBean.LabelBean?) {
        // A null bean leaves the previous text and colours in place.
        labelBean?.let {


            binding.tvName.text = it.labelName

            // A label without an id gets a white chip with black text and icon tint; a label with
            // an id gets the inverse.
            if (it.id == null) {
                binding.root.setBackgroundResource(R.drawable.hs_tag_white)
                binding.tvName.setTextColor(Color.BLACK)
                binding.icon.imageTintList = ColorStateList.valueOf(Color.BLACK)
            } else {
                binding.root.setBackgroundResource(R.drawable.hs_tag_black)
                binding.tvName.setTextColor(Color.WHITE)
                binding.icon.imageTintList = ColorStateList.valueOf(Color.WHITE)
            }
        }
    }
}

/*
 * Small tag chip that shows one label's name. It inflates its layout into itself on creation, and
 * setData can be called again to relabel it.
 */
package com.valrinor.hscommunity.detail.view

import android.content.Context
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.valrinor.hscommunity.databinding.ViewStylerTagBinding
import com.valrinor.hscommunity.detail.bean.WebDesignDetailBean

/** Label of a web design's style or project type. */
class StylerTagView(context: Context) : FrameLayout(context) {
    private val binding = ViewStylerTagBinding.inflate(LayoutInflater.from(context), this)

    fun setData(label: WebDesignDetailBean.LabelsInfoBean) {
        binding.tvTag.text = label.labelName
    }
}

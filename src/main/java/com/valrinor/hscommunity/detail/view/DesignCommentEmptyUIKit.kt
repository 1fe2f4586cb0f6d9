package com.valrinor.hscommunity.detail.view

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import com.valrinor.hscommunity.databinding.LayoutNoCommentBinding
import com.talvario.commonview.interf.IEmptyUIKit

/** Empty state of a design's comment list: a tap asks the page to load the comments again. */
class DesignCommentEmptyUIKit : IEmptyUIKit {
    private var listener: IEmptyUIKit.OnEmptyActionListener? = null

    override fun setOnEmptyActionListener(listener: IEmptyUIKit.OnEmptyActionListener) {
        this.listener = listener
    }

    override fun getView(context: Context): View =
        LayoutNoCommentBinding.inflate(LayoutInflater.from(context)).root.apply { setOnClickListener { listener?.onAction() } }
}

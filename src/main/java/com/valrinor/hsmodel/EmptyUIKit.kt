/*
 * Builds the empty-list view on the first request and reuses it afterwards, forwarding taps on its
 * reset text to the listener that was set last.
 */
package com.valrinor.hsmodel

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import com.valrinor.hsmodel.databinding.LayoutBoardEmptyBinding
import com.talvario.android.common.onClick
import com.talvario.commonview.interf.IEmptyUIKit

class EmptyUIKit : IEmptyUIKit {
    private var binding: LayoutBoardEmptyBinding? = null
    private var emptyActionListener: IEmptyUIKit.OnEmptyActionListener? = null

    override fun getView(context: Context): View {
        // Inflates and caches the view only once, so later calls return the same view and the
        // click handler is attached only once.
        if (binding == null) {
            binding = LayoutBoardEmptyBinding.inflate(LayoutInflater.from(context), null, false)
            binding?.tvReset?.onClick {
                if (emptyActionListener !== null && emptyActionListener != null) {
                    emptyActionListener?.onAction()
                }
            }
        }
        return binding!!.root
    }

    override fun setOnEmptyActionListener(listener: IEmptyUIKit.OnEmptyActionListener) {
        this.emptyActionListener = listener
    }
}

/*
 * Inflates the reset-filter empty layout on the first getView call and returns that same view on
 * every later call.
 */
package com.valrinor.hsmodel.view

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import com.valrinor.hsmodel.databinding.LayoutEmptyResetFilterBinding
import com.talvario.android.common.onClick
import com.talvario.commonview.interf.IEmptyUIKit

class EmptyUIKit : IEmptyUIKit {
    var binding: LayoutEmptyResetFilterBinding ? = null
    private var emptyActionListener: IEmptyUIKit.OnEmptyActionListener? = null
    override fun getView(context: Context): View {
        if (binding == null) {
            binding = LayoutEmptyResetFilterBinding.inflate(LayoutInflater.from(context), null, false)
            binding?.tvReset?.onClick {
                // The listener is read when the click happens, so a listener set after getView
                // still receives it.
                emptyActionListener?.onAction()
            }
        }
        return binding!!.root
    }

    override fun setOnEmptyActionListener(listener: IEmptyUIKit.OnEmptyActionListener) {
        emptyActionListener = listener
    }
}

/*
 * Empty-result view kit that inflates its layout once, gives the retry button a rounded background
 * and forwards retry clicks to whichever listener was set last.
 */
package com.valrinor.hscommunity.uikit

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import com.valrinor.hscommunity.databinding.LayoutCommunityFilterResultEmptyBinding
import com.talvario.android.common.onClick
import com.talvario.android.common.toDp
import com.talvario.commonview.interf.IEmptyUIKit
import com.talvario.utils.ColorUtil

class CommunityFilterResultEmptyKit : IEmptyUIKit {
    var emptyAction: IEmptyUIKit.OnEmptyActionListener? = null
    var binding: LayoutCommunityFilterResultEmptyBinding? = null
    override fun getView(context: Context): View {
        // The binding is cached, so later calls return the same root view instead of inflating
        // again.
        if (binding == null) {
            binding = LayoutCommunityFilterResultEmptyBinding.inflate(LayoutInflater.from(context))
            binding?.tvCommunityFilterRetry?.apply {
                background = ColorUtil.rectDrawable(0xff2c8cd6.toInt(), 6.toDp())
                onClick {
                    // The listener is read at click time, so a listener set after getView still
                    // receives retries.
                    emptyAction?.onAction()
                }
            }
        }
        return binding!!.root
    }

    override fun setOnEmptyActionListener(listener: IEmptyUIKit.OnEmptyActionListener) {
        this.emptyAction = listener
    }

}

/*
 * Provides an empty-result view whose retry button forwards taps to the current action listener.
 * The layout is inflated on the first getView call and cached, so later calls return the same root
 * even with a different context.
 */
package com.valrinor.hsdesign.widget

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import com.valrinor.hsdesign.databinding.LayoutContestFilterResultEmptyBinding
import com.talvario.android.common.onClick
import com.talvario.android.common.toDp
import com.talvario.commonview.interf.IEmptyUIKit
import com.talvario.utils.ColorUtil

class ContestFilterResultEmptyKit : IEmptyUIKit {

    private var binding : LayoutContestFilterResultEmptyBinding? = null
    private var emptyAction : IEmptyUIKit.OnEmptyActionListener? = null

    override fun getView(context: Context): View {
        return binding?.root ?: LayoutContestFilterResultEmptyBinding.inflate(LayoutInflater.from(context)).apply {
            tvContestFilterRetry.background = ColorUtil.rectDrawable(0xff2c8cd6.toInt(), 6.toDp())
            // Reads emptyAction at tap time, so a listener set after inflation still applies; a
            // null listener makes the tap do nothing.
            tvContestFilterRetry.onClick { emptyAction?.onAction() }
            binding = this
        }.root
    }

    override fun setOnEmptyActionListener(listener: IEmptyUIKit.OnEmptyActionListener?) {
        emptyAction = listener
    }
}

/*
 * A RelativeLayout that inflates widget_cover_flow into itself and exposes the binding, so callers
 * reach the pager's views through it.
 */
package com.valrinor.hsprofile.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.RelativeLayout
import com.valrinor.hsprofile.databinding.WidgetCoverFlowBinding

/** The medal detail's cover flow: the widget_cover_flow pager. */
class CoverFlowViewPager @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : RelativeLayout(context, attrs) {
    /**
     * The layout is attached to this view on inflation and becomes its child.
     */
    val binding = WidgetCoverFlowBinding.inflate(LayoutInflater.from(context), this, true)
}

/*
 * Shows the render tip view for true and hides it with GONE for false, which also frees its layout
 * space.
 */
package com.valrinor.hstoolv2.publish.activity

import android.view.View

class RenderTipVisibilityObserver(
    val activity: PublishActivity
) : (Boolean) -> Unit {
    override fun invoke(visible: Boolean) {
        activity.binding.tvRenderTip.visibility =
            if (visible) View.VISIBLE else View.GONE
    }

}

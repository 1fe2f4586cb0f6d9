/*
 * Toggles the activity's render tip view: true makes it VISIBLE, and false makes it GONE so it
 * takes up no layout space.
 */
package com.valrinor.hstoolv2.publish.activity

import android.view.View

class RenderTipVisibilitySetter(private val activity: WebEditActivity) : (Boolean) -> Unit {
    override fun invoke(visible: Boolean) {
        activity.binding.tvRenderTip.visibility = if (visible) View.VISIBLE else View.GONE
    }
}

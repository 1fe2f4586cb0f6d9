package com.valrinor.hsdesigncore.utils

import android.view.View

object ViewAnimUtils {
    /** Shows the view, fading it in from transparent over duration ms. */
    @JvmStatic
    fun showViewWithFadeAnim(view: View, duration: Long) {
        view.animate().cancel()
        view.alpha = 0f
        view.visibility = View.VISIBLE
        view.animate().alpha(1f).setDuration(duration).start()
    }
}

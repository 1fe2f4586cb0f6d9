package com.valrinor.hscommunity.detail

import android.graphics.Outline
import android.view.View
import android.view.ViewOutlineProvider

/** Shadow outline of the detail page's top bar: the view's bounds. */
class TopOutlineProvider : ViewOutlineProvider() {
    override fun getOutline(view: View, outline: Outline) = outline.setRect(0, 0, view.width, view.height)
}

/** Shadow outline of the detail page's bottom bar, cast upwards. */
class BottomOutlineProvider : ViewOutlineProvider() {
    override fun getOutline(view: View, outline: Outline) = outline.setRect(0, -1, view.width, view.height)
}

package com.allemex.vip.view

import androidx.fragment.app.Fragment
import androidx.viewpager2.widget.ViewPager2

/** Follows the page the landscape model pager shows; a new model list starts it again from the first page. */
class ModelViewPagerChangeCallback(val page: Fragment) : ViewPager2.OnPageChangeCallback() {
    var position = 0

    override fun onPageSelected(position: Int) {
        this.position = position
    }

    fun reload() {
        position = 0
    }
}

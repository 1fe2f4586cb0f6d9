/*
 * Supplies a ViewPager2 with one HSCameraBannerItemFragment per banner item, in list order. The
 * page count follows the list size, so an empty list gives no pages.
 */
package com.valrinor.hstoolv2.publish.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.valrinor.hstoolv2.publish.fragment.HSCameraBannerItemFragment
import com.valrinor.hstoolv2.publish.model.HSCameraBannerItem

class CameraBannerPagerAdapter(
    fragmentActivity: FragmentActivity,
    val bannerItems: List<HSCameraBannerItem>,
) :
    FragmentStateAdapter(fragmentActivity) {
    override fun getItemCount(): Int = bannerItems.size

    override fun createFragment(position: Int): Fragment =
        HSCameraBannerItemFragment.newInstance(bannerItems[position])
}

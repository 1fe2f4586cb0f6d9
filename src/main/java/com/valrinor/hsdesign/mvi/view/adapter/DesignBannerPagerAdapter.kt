/*
 * Shows banners in a ViewPager2 that looks endless and turns its own pages on a timer. The list is
 * repeated 100 times, and each page gets a fragment built from its copy. bindLifecycle ties a
 * SafeTimer running IntervalTask to the owner's resume, pause and destroy.
 * setOnPageScrollStateChanged pauses it during drags, and bindLifecycleDestroy tears it down by
 * hand. Until bindLifecycle runs, timer and observer are null and those calls do nothing.
 */
package com.valrinor.hsdesign.mvi.view.adapter

import androidx.fragment.app.Fragment
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2

import com.allemex.businessimpl.common.utils.SafeTimer
import com.valrinor.hsdesign.mvi.data.model.DesignBannerItem
import com.valrinor.hsdesign.mvi.view.DesignBannerItemFragment

import java.lang.ref.WeakReference

class DesignBannerPagerAdapter(
    fragment: Fragment,
    private val bannerItems: List<DesignBannerItem>,
) : FragmentStateAdapter(fragment) {


    /**
     * Kept so bindLifecycleDestroy can detach it later.
     */
    private var observer: LifecycleObserver? = null

    private var timer: SafeTimer? = null

    /**
     * Built once from the list given at construction.
     */
    private val loopBannerItems = getLoopBannerItems(bannerItems)


    /**
     * Copies the list 100 times in order, so 3 banners give 300 pages and page p shows banner p %
     * 3. An empty list gives an empty result and a pager with no pages.
     */
    fun getLoopBannerItems(bannerItems: List<DesignBannerItem>): List<DesignBannerItem> =
        mutableListOf<DesignBannerItem>().also {
            repeat(100) { _ ->
                it.addAll(bannerItems)
            }
        }

    /**
     * Gives the number of distinct banners, not pages. Page 7 of 3 banners is banner 7 % 3 = 1.
     */
    fun getOriginalSize() = bannerItems.size

    override fun getItemCount(): Int {
        return loopBannerItems.size
    }

    override fun createFragment(position: Int): Fragment {
        return DesignBannerItemFragment.newInstance(loopBannerItems[position])
    }

    /**
     * Pass the same owner given to bindLifecycle. Removing an observer from another owner's
     * lifecycle removes nothing.
     */
    fun bindLifecycleDestroy(lifecycleOwner: LifecycleOwner) {
        timer?.destroy()
        observer?.let {
            lifecycleOwner.lifecycle.removeObserver(it)
        }
    }

    /**
     * Feed the pager's scroll state here. Dragging stops auto-paging, and idle or settling
     * restarts it, so the timer does not turn pages while the user drags.
     */
    fun setOnPageScrollStateChanged(state: Int) {
        if (state == ViewPager2.SCROLL_STATE_DRAGGING) {
            timer?.stop()
        } else {
            timer?.start()
        }
    }


    /**
     * Runs on each timer tick and moves one page forward, wrapping to page 0 after the last. With
     * 3 banners (300 pages), page 299 goes to 0. The pager is held weakly, so a tick does nothing
     * once the view is collected. A pager with no adapter or fewer than two pages is left alone.
     */
    private class IntervalTask(viewPager: ViewPager2) : Runnable {
        private val viewPagerWeakReference: WeakReference<ViewPager2?> =
            WeakReference(viewPager)

        override fun run() {
            if (viewPagerWeakReference.get() != null) {
                val index = viewPagerWeakReference.get()!!.currentItem + 1
                if (viewPagerWeakReference.get()!!.adapter != null && viewPagerWeakReference.get()!!.adapter!!.itemCount > 1) {
                    if (index >= viewPagerWeakReference.get()!!.adapter!!.itemCount) {
                        viewPagerWeakReference.get()!!.setCurrentItem(0)
                    } else {
                        viewPagerWeakReference.get()!!.setCurrentItem(index)
                    }
                }
            }
        }
    }

    /**
     * 处理轮播图，添加循环逻辑
     */
    fun bindLifecycle(viewPager2: ViewPager2, lifecycleOwner: LifecycleOwner) {
        // Advances one page every 3000 ms. Call this once per pager, because a second call
        // replaces timer and observer without releasing the earlier ones.
        timer = SafeTimer(IntervalTask(viewPager2), 3000)
        observer = object : DefaultLifecycleObserver {
            override fun onResume(owner: LifecycleOwner) {
                // Posting defers the start to the UI thread's queue, after the resume callback
                // returns.
                viewPager2.post {
                    timer?.start()
                }
            }

            override fun onPause(owner: LifecycleOwner) {
                timer?.stop()
            }

            override fun onDestroy(owner: LifecycleOwner) {
                timer?.destroy()
                owner.lifecycle.removeObserver(this)
            }
        }.also {
            lifecycleOwner.lifecycle.addObserver(it)
        }
    }
}

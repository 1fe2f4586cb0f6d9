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

/**
 * Pages loop by repeating the banner list; getOriginalSize maps a page back to a real banner with
 * position % getOriginalSize().
 */
class DesignBannerPagerAdapter(
    fragment: Fragment,
    private val bannerItems: List<DesignBannerItem>,
) : FragmentStateAdapter(fragment) {


    private var obServer: LifecycleObserver? = null

    private var timer: SafeTimer? = null

    private val loopBannerItems = getLoopBannerItems(bannerItems)


    fun getLoopBannerItems(bannerItems: List<DesignBannerItem>): List<DesignBannerItem> =
        mutableListOf<DesignBannerItem>().also {
            // 100 copies: with 3 banners that is 300 pages. An empty list gives zero pages, so the
            // timer never advances.
            repeat(100) { _ ->
                it.addAll(bannerItems)
            }
        }

    fun getOriginalSize() = bannerItems.size

    override fun getItemCount(): Int {
        return loopBannerItems.size
    }

    override fun createFragment(position: Int): Fragment {
        return DesignBannerItemFragment.newInstance(loopBannerItems[position])
    }

    fun bindLifecycleDestroy(lifecycleOwner: LifecycleOwner) {
        timer?.destroy()
        obServer?.let {
            lifecycleOwner.lifecycle.removeObserver(it)
        }
    }

    /**
     * State 1 is dragging. The timer pauses while the user drags and restarts on idle or settling,
     * so an auto-advance never fights a swipe.
     */
    fun setOnPageScrollStateChanged(state: Int) {
        if (state == 1) {
            timer?.stop()
        } else {
            timer?.start()
        }
    }


    /**
     * Holds the pager weakly so a pending timer tick does not keep a destroyed view alive. It does
     * nothing once the pager is collected or has at most one page.
     */
    private class IntervalTask(adapter: ViewPager2) : Runnable {
        private val stackCarouselWeakReference: WeakReference<ViewPager2?> =
            WeakReference(adapter)

        override fun run() {
            if (stackCarouselWeakReference.get() != null) {
                val index = stackCarouselWeakReference.get()!!.currentItem + 1
                if (stackCarouselWeakReference.get()!!.adapter != null && stackCarouselWeakReference.get()!!.adapter!!.itemCount > 1) {
                    // Past the last page, auto-play jumps back to page 0 rather than running off
                    // the end.
                    if (index >= stackCarouselWeakReference.get()!!.adapter!!.itemCount) {
                        stackCarouselWeakReference.get()!!.setCurrentItem(0)
                    } else {
                        stackCarouselWeakReference.get()!!.setCurrentItem(index)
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
        // replaces timer and obServer without releasing the earlier ones.
        timer = SafeTimer(IntervalTask(viewPager2), 3000)
        obServer = object : DefaultLifecycleObserver {
            override fun onResume(owner: LifecycleOwner) {
                // Starting is posted so the first tick runs after the pager has been laid out on
                // resume.
                viewPager2.post {
                    timer?.start()
                }
            }

            override fun onPause(owner: LifecycleOwner) {
                timer?.stop()
            }

            // Releases the timer and unregisters itself so the owner's lifecycle holds no
            // reference to this adapter.
            override fun onDestroy(owner: LifecycleOwner) {
                timer?.destroy()
                owner.lifecycle.removeObserver(this)
            }
        }.also {
            lifecycleOwner.lifecycle.addObserver(it)
        }
    }
}

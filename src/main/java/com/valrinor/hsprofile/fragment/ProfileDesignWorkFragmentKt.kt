/*
 * Shows a user's design works in three tabs, each a UserDesignListFragment page held by a
 * ViewPager2. The pages read the host uid from a parent that implements IDesignWorkContainer, and
 * the tab strip moves the pager when a tab is chosen. While the view exists, a bus event shows a
 * delayed tip bubble. The refresh calls are passed on to whichever page is current.
 */
package com.valrinor.hsprofile.fragment

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.allemex.businessimpl.common.bus.HSBus
import com.allemex.businessimpl.common.event.RenderBubblePopupEvent
import com.allemex.businessimpl.widget.CustomBubbleAttachPopup
import com.valrinor.hsprofile.R
import com.valrinor.hsprofile.databinding.FragmentUserDesignWorkKtBinding
import com.valrinor.hsprofileapi.widget.IDesignWorkContainer
import com.talvario.commonview.xpopup.XPopup
import com.talvario.android.binding.FragmentViewBindingDelegate
import com.talvario.android.common.toDp
import com.talvario.android.common.value
import com.talvario.appinfo.AppGlobals
import com.talvario.base.components.BaseFragment
import com.talvario.base.utils.FragmentHelper
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch

class ProfileDesignWorkFragmentKt : BaseFragment(R.layout.fragment_user_design_work_kt) {

    /**
     * Null when no ancestor implements IDesignWorkContainer. createFragment dereferences it with
     * !!, so pages can only be built under such a parent.
     */
    val designWorkContainer by lazy {
        FragmentHelper.findInstanceParent(this, IDesignWorkContainer::class.java)
    }

    val viewBinding by FragmentViewBindingDelegate(this, FragmentUserDesignWorkKtBinding::class.java)

    val pagerAdapter by lazy {
        object : FragmentStateAdapter(this) {

            override fun getItemCount(): Int {
                return 3
            }

            override fun createFragment(position: Int): Fragment {
                // category ids listed on the ALL, APP and WEB tabs
                val list = when (position) {
                    0 -> arrayListOf(2, 4)
                    1 -> arrayListOf(4)
                    2 -> arrayListOf(2)
                    else -> arrayListOf(4)
                }
                // Every page gets the same host uid and differs only in its category id list.
                return UserDesignListFragment.newInstance(designWorkContainer!!.hostUid, list)
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The tab index i is used directly as the pager position, so the title order must match
        // the adapter's position order.
        viewBinding.tlContestDetailTab
            .bindCategory(arrayOf("ALL", "APP", "WEB")) { i -> viewBinding.viewpager.currentItem = i }
        viewBinding.viewpager.offscreenPageLimit = 1
        // Swiping is turned off, so the tabs are the only way to change pages.
        viewBinding.viewpager.isUserInputEnabled = false
        viewBinding.viewpager.adapter = pagerAdapter
        // Adds 72dp of bottom padding when the container reports it is the main tab, and none
        // otherwise.
        viewBinding.viewpager.setPadding(0, 0, 0, if (designWorkContainer?.isMainTab().value()) 72.toDp() else 0)
        // The collector runs in the view's lifecycle scope, so it stops when the view is
        // destroyed.
        viewLifecycleOwner.lifecycleScope.launch {
            HSBus.busImpl.bus.collect {
                if (it is RenderBubblePopupEvent) {
                    // Events that arrive while the fragment has no context are dropped.
                    val context = context ?: return@collect
                    // Waits one second, then anchors the bubble to topView.
                    delay(1000)
                    XPopup.Builder(getContext())
                        .isDestroyOnDismiss(true)
                        .atView(viewBinding.topView)
                        .hasShadowBg(false)
                        .asCustom(
                            CustomBubbleAttachPopup(
                                context,
                                AppGlobals.getApplication().getString(R.string.hs_render_publish_tips)
                            )
                                .setArrowWidth(16.toDp())
                                .setArrowHeight(10.toDp())
                        )
                        .show()
                }
            }
        }
    }

    override fun onDestroyView() {
        // The adapter is cleared while the view still exists, before the base class tears the view
        // down.
        view?.findViewById<ViewPager2>(R.id.viewpager)?.adapter = null
        super.onDestroyView()
    }

    fun refresh() {
        val nowTabInxFragment =
            childFragmentManager.findFragmentByTag("f" + viewBinding.viewpager.currentItem)
        if (nowTabInxFragment is UserDesignListFragment) {
            nowTabInxFragment.refresh()
        }
    }

    fun silentRefresh() {
        val nowTabInxFragment =
            childFragmentManager.findFragmentByTag("f" + viewBinding.viewpager.currentItem)
        if (nowTabInxFragment is UserDesignListFragment) {
            nowTabInxFragment.silentRefresh()
        }
    }

    companion object {
        fun newInstance(): ProfileDesignWorkFragmentKt {
            return ProfileDesignWorkFragmentKt()
        }
    }
}

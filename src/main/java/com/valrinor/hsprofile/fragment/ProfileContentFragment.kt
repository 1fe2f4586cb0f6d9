/*
 * Shows a two-page ViewPager2 on a profile screen: page 0 holds a ProfileDesignWorkFragmentKt and
 * page 1 a MyModelBoardListFragment built for the host uid. The host uid comes from the nearest
 * parent that implements IDesignWorkContainer. Selecting a page updates the header buttons and
 * title colours, then posts a SortTypeUpdateEvent. The chosen sort type is kept in sortType, and
 * the public refresh methods reach the current page through its adapter tag "f" + position. Those
 * methods read viewBinding, so they should only be called while the view exists.
 */
package com.valrinor.hsprofile.fragment

import android.graphics.Color
import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.allemex.businessimpl.common.bus.HSBus
import com.allemex.businessimpl.common.features.INavParamAble
import com.valrinor.hsmodel.ModelManager
import com.valrinor.hsmodel.view.MyModelBoardListFragment
import com.valrinor.hsprofile.R
import com.valrinor.hsprofile.databinding.FragmentProfileContentBinding
import com.valrinor.hsprofile.event.SortTypeUpdateEvent
import com.valrinor.hsprofile.widget.CustomSortPopup
import com.valrinor.hsprofileapi.IHSProfileApi
import com.valrinor.hsprofileapi.widget.IDesignWorkContainer
import com.talvario.commonview.xpopup.XPopup
import com.talvario.android.binding.FragmentViewBindingDelegate
import com.talvario.android.common.ApiCenter
import com.talvario.android.common.MultiLayoutType
import com.talvario.android.common.isPad
import com.talvario.android.common.onClick
import com.talvario.base.components.BaseFragment
import com.talvario.base.utils.FragmentHelper
import com.taobao.android.nav.Nav
import kotlinx.coroutines.flow.MutableStateFlow

class ProfileContentFragment : BaseFragment(R.layout.fragment_profile_content), INavParamAble {
  companion object {
    @JvmStatic
    fun newInstance() = ProfileContentFragment()
  }

  private var DEBUG_MODE = false

  /**
   * Starts as Linear and takes each type picked in the layout switcher, so collectors always read
   * the latest choice.
   */
  val layoutChangeFlow = MutableStateFlow<MultiLayoutType>(MultiLayoutType.Linear)

  val viewBinding by FragmentViewBindingDelegate(this, FragmentProfileContentBinding::class.java)

  /**
   * Only the value "CUSTOM" makes showCustomSortStart report true.
   */
  private var sortType = "LATEST_UPDATE"

  /**
   * Resolved lazily and may be null, yet the page callback and the adapter use !!, so both need
   * such a parent.
   */
  val designWorkContainer: IDesignWorkContainer? by lazy {
    FragmentHelper.findInstanceParent(this, IDesignWorkContainer::class.java)
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)

    viewBinding.viewpager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
      override fun onPageSelected(position: Int) {
        super.onPageSelected(position)
        // Example: on page 1 the switcher hides, and the add and sort buttons show only if the
        // viewer is the host uid.
        viewBinding.slgUserDesignWorkLayoutSwitcher.isVisible = position == 0
        viewBinding.imgAddModelBoard.isVisible = position == 1 && (ApiCenter.apiMap[IHSProfileApi::class.java] as IHSProfileApi).isMyself(designWorkContainer!!.getHostUid())
        viewBinding.imgModelCustomSort.isVisible = position == 1 && (ApiCenter.apiMap[IHSProfileApi::class.java] as IHSProfileApi).isMyself(designWorkContainer!!.getHostUid())

        if (position == 0) {
          viewBinding.tvUserDesignWorkTitle.setTextColor(Color.BLACK)
          viewBinding.tvModelBoard.setTextColor(Color.GRAY)
        } else {
          viewBinding.tvUserDesignWorkTitle.setTextColor(Color.GRAY)
          viewBinding.tvModelBoard.setTextColor(Color.BLACK)
        }
        // Runs after the new page is current, so the posted event matches the selected page.
        showCustomSortStart()
      }
    })

    viewBinding.imgAddModelBoard.onClick {
      // Reloads whichever page is showing once the new board has been added.
      ModelManager.addModelBoard { refresh() }
    }

    viewBinding.imgModelCustomSort.onClick {
      XPopup.Builder(viewBinding.imgModelCustomSort.context)
        .isDestroyOnDismiss(true)
        .atView(viewBinding.imgModelCustomSort)
        .hasShadowBg(false)
        .asCustom(
          CustomSortPopup(viewBinding.imgModelCustomSort.context)
          .setOnCustomSortClickListener {
            customSortTypeUpdate(it)
          }
          .setBubbleBgColor(Color.TRANSPARENT)
        )
        .show()
    }

    viewBinding.tvUserDesignWorkTitle.onClick {
      viewBinding.viewpager.setCurrentItem(0)
    }

    if (DEBUG_MODE) {
      viewBinding.tvTestFun.isVisible = true
      viewBinding.tvTestFun.onClick {
        val bundle = Bundle().apply {
          putString("uid", designWorkContainer!!.getHostUid())
          putString("name", "徽章名字名字名字")
        }
        Nav.from(activity).withExtras(bundle).toUri("interiorapp://m.interiorapp.example/medelsList")
      }
    }

    viewBinding.tvModelBoard.onClick {
      viewBinding.viewpager.setCurrentItem(1)
    }
    // With only two pages, a limit of 1 keeps both pages alive once they have been created.
    viewBinding.viewpager.offscreenPageLimit = 1
    viewBinding.viewpager.adapter = pagerAdapter

    viewBinding.slgUserDesignWorkLayoutSwitcher.isVisible = !isPad()
    viewBinding.slgUserDesignWorkLayoutSwitcher.setCurrentLayoutType(MultiLayoutType.Linear)
    viewBinding.slgUserDesignWorkLayoutSwitcher.setLayoutSwitchListener {
      layoutChangeFlow.value = it
    }

    // A designCount of 12 shows " / 12", while 0 or less clears the text; null data leaves the
    // text unchanged.
    designWorkContainer?.profileModelLiveData()?.observe(viewLifecycleOwner) {
      if (it != null) {
        viewBinding.tvUserDesignWorkCount.text = when {
          it.designCount > 0 -> " / ${it.designCount}"
          else -> ""
        }
      }
    }
  }

  override fun onDestroyView() {
    // Detaches the lazily held adapter while the view still exists, so it is not left bound to a
    // destroyed pager.
    view?.findViewById<ViewPager2>(R.id.viewpager)?.adapter = null
    super.onDestroyView()
  }

  /**
   * Saves the type first, so showCustomSortStart reads the new value; a silent reload happens only
   * if the board page is current.
   */
  fun customSortTypeUpdate(sortType: String) {
    this.sortType = sortType
    // FragmentStateAdapter tags its pages "f" + item id
    val fragment = childFragmentManager.findFragmentByTag("f" + viewBinding.viewpager.currentItem)
    if (fragment is MyModelBoardListFragment) {
      fragment.silentRefresh(sortType)
    }
    showCustomSortStart()
  }

  fun refresh() {
    // If the current page has not been created yet, the lookup returns null and nothing is
    // refreshed.
    val fragment = childFragmentManager.findFragmentByTag("f" + viewBinding.viewpager.currentItem)
    if (fragment is ProfileDesignWorkFragmentKt) {
      fragment.refresh()
    }
    if (fragment is MyModelBoardListFragment) {
      fragment.refresh()
    }
  }

  fun silentRefresh() {
    val fragment = childFragmentManager.findFragmentByTag("f" + viewBinding.viewpager.currentItem)
    if (fragment is ProfileDesignWorkFragmentKt) {
      fragment.silentRefresh()
    }
    if (fragment is MyModelBoardListFragment) {
      fragment.silentRefresh()
    }
  }

  fun showCustomSortStart() {
    val fragment = childFragmentManager.findFragmentByTag("f" + viewBinding.viewpager.currentItem)
    // Example: page 1 with "CUSTOM" posts true, while page 0 posts false even when the type is
    // "CUSTOM".
    val isShowCustomSort = fragment is MyModelBoardListFragment && sortType == "CUSTOM"
    HSBus.post(SortTypeUpdateEvent(isShowCustomSort))
  }

  val pagerAdapter: FragmentStateAdapter by lazy {
    object : FragmentStateAdapter(this) {
      /**
       * Because the count is 2, only positions 0 and 1 are requested, so the else branch is only a
       * fallback.
       */
      override fun getItemCount(): Int = 2

      override fun createFragment(position: Int): Fragment {
        return when (position) {
          0 -> {
            ProfileDesignWorkFragmentKt.newInstance()
          }
          1 -> {
            // The board list is bound to the host uid at creation, which needs designWorkContainer
            // to be non-null here.
            return MyModelBoardListFragment.newInstance(designWorkContainer!!.getHostUid())
          }
          else ->
            ProfileDesignWorkFragmentKt.newInstance()
        }
      }
    }
  }

  override fun navParams(params: String?) {
    // Only this exact string switches pages; null or any other value leaves the current page as it
    // is.
    if (params == "SUB_PAGE_MY_COLLECTS") {
      // Moves to page 1 after 200 ms by posting to the pager, not immediately.
      viewBinding.viewpager.postDelayed({
        viewBinding.viewpager.setCurrentItem(1)
      }, 200)
    }
  }
}

/*
 * Shows a medal collection panel in one of two modes chosen from its arguments. With self data it
 * fills a ViewPager2 of at most two pages from the nested adapter, and two text tabs switch pages
 * while the page-change callback restyles them. With guest data it hides the tabs and shadow and
 * puts a single guest list fragment into the container instead. The constructor's click callback
 * is handed to each child fragment it creates, and the fragment's methods need viewBinding, which
 * exists only once onCreateView has run.
 */
package com.valrinor.hsprofile.fragment

import android.graphics.Typeface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.collection.LongSparseArray
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.valrinor.hsdesignapi.model.MedalListGuestResponse
import com.valrinor.hsdesignapi.model.MedalListSelfData
import com.valrinor.hsdesignapi.model.MedalListSelfResponse
import com.valrinor.hsprofile.R
import com.valrinor.hsprofile.databinding.FragmentMedelsListBinding
import com.talvario.android.common.onClick
import com.talvario.android.common.setOutlineCorner
import com.talvario.android.common.toDp
import com.talvario.base.components.BaseFragment

class MedalsListCollectionFragment(val clickCallBack: () -> Unit = {}) : BaseFragment() {
    companion object {}

    // Assigned in onCreateView; reading it earlier throws UninitializedPropertyAccessException.
    lateinit var viewBinding: FragmentMedelsListBinding

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        viewBinding = FragmentMedelsListBinding.inflate(inflater, container, false)
        initView()
        return viewBinding.root
    }

    fun initView() {
        viewBinding.llRoot.setOutlineCorner(25.toDp())
        // Self data takes precedence, and the guest key is read only when no self data is present,
        // so both the guest mode and the case with neither argument hide the shadow.
        val medalDataSelf =
            arguments?.getSerializable("MEDALS_SELF_LIST_DATA") as MedalListSelfResponse?
        if (medalDataSelf != null) {
            setMedalListSelfResponse(medalDataSelf)
        } else {
            viewBinding.vShadow.visibility = View.GONE
            val medalDataGuest =
                arguments?.getSerializable("MEDELS_GUEST_DATA") as MedalListGuestResponse?
            if (medalDataGuest != null) {
                setMedalListGuestResponse(medalDataGuest)
            }
        }
        // Pages change only through tab clicks or by setting currentItem, because swiping is
        // turned off on the next line; this callback keeps the tab styling in step with either.
        viewBinding.vpGiftList.registerOnPageChangeCallback(pageChangeListener)
        viewBinding.vpGiftList.isUserInputEnabled = false
    }

    fun setMedalListGuestResponse(data: MedalListGuestResponse) {
        viewBinding.rlTab.visibility = View.GONE
        childFragmentManager.beginTransaction()
            .replace(
                R.id.container,
                MedalsGuestListFragment().apply {
                    arguments = Bundle().apply {
                        putSerializable("MEDELS_GUEST_DATA", data)
                    }
                    // Inside apply, plain this is the guest fragment, so the qualified this is
                    // needed to reach the panel's own callback.
                    this.clickCallBack = this@MedalsListCollectionFragment.clickCallBack
                }
            )
            .commit()
    }

    fun setMedalListSelfResponse(data: MedalListSelfResponse) {
        val list = data.result
        // Bails out before touching the tabs because list[0] is read below, and the adapter needs
        // the fragment attached to an activity.
        if (list.isNullOrEmpty() || activity == null) return
        // On a repeated call the existing adapter is kept and only its created pages are
        // refreshed; it keeps the list it was built with, while the tab titles below are taken
        // from the new list.
        if (viewBinding.vpGiftList.adapter != null) {
            (viewBinding.vpGiftList.adapter as MedelsListPagerAdapter).refresh()
        } else {
            viewBinding.vpGiftList.adapter =
                MedelsListPagerAdapter(
                    this,
                    list,
                    arguments?.getString("uid"),
                    arguments?.getInt("MEDAL_TOTAL_SIZE"),
                    clickCallBack
                )
        }
        viewBinding.tvTab01.text = list[0].medalTypesName
        viewBinding.tvTab01.onClick {
            viewBinding.vpGiftList.currentItem = 0
        }
        // With a single medal type the adapter has one page, and tvTab02 is left without a title
        // or click handler.
        if (list.size > 1) {
            viewBinding.tvTab02.text = list[1].medalTypesName
            viewBinding.tvTab02.onClick {
                viewBinding.vpGiftList.currentItem = 1
            }
        }
        viewBinding.vpGiftList.currentItem = 0
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The callback reads viewBinding, so it is detached along with the view it styles.
        viewBinding.vpGiftList.unregisterOnPageChangeCallback(this.pageChangeListener)
    }

    // A property initializer, so it exists from construction and is ready before initView
    // registers it.
    val pageChangeListener = object : ViewPager2.OnPageChangeCallback() {
        override fun onPageSelected(position: Int) {
            super.onPageSelected(position)
            selectTab(position)
        }
    }

    // Position 0 bolds tab one and shows the left marker, and any other position bolds tab two and
    // shows the right one; with the two-page limit, only 1 reaches the else branch.
    fun selectTab(position: Int) {
        if (position == 0) {
            viewBinding.ivTabLeft.visibility = View.VISIBLE
            viewBinding.ivTabRight.visibility = View.INVISIBLE
            viewBinding.tvTab01.setTypeface(Typeface.DEFAULT, Typeface.BOLD)
            viewBinding.tvTab02.setTypeface(Typeface.DEFAULT, Typeface.NORMAL)
        } else {
            viewBinding.ivTabLeft.visibility = View.INVISIBLE
            viewBinding.ivTabRight.visibility = View.VISIBLE
            viewBinding.tvTab01.setTypeface(Typeface.DEFAULT, Typeface.NORMAL)
            viewBinding.tvTab02.setTypeface(Typeface.DEFAULT, Typeface.BOLD)
        }
    }

    class MedelsListPagerAdapter(
        fragment: Fragment,
        val dataList: List<MedalListSelfData>,
        val uid: String?,
        val medalTotalSize: Int?,
        val clickCallBack: () -> Unit
    ) : FragmentStateAdapter(fragment) {
        /**
         * Keyed by page position and filled in createFragment, so refresh reaches only the pages
         * ViewPager2 has created so far.
         */
        val fragments = LongSparseArray<MedalsListFragment>()
        fun refresh() {
            if (fragments.isEmpty()) return
            val size = fragments.size()
            for (i in 0 until size) {
                fragments.keyAt(i)
                fragments.valueAt(i).refresh()
            }
        }

        // At most two tabs are shown
        override fun getItemCount(): Int {
            // For example, five medal types give two pages, and one type gives one.
            return if (dataList.size <= 2) dataList.size else 2
        }

        override fun createFragment(position: Int): Fragment {
            // Position 0 takes the first entry and any other position takes the second, which
            // matches the at most two pages from getItemCount.
            return MedalsListFragment.newInstance(
                if (position == 0) dataList[0] else dataList[1],
                uid,
                medalTotalSize
            ).apply {
                this.clickCallBack = this@MedelsListPagerAdapter.clickCallBack
                fragments.put(position.toLong(), this)
            }
        }
    }
}

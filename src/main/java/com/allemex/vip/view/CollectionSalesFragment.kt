/*
 * Shows a VIP sales page and an AIGC sales page in one screen, with a tab area that switches
 * between them. onViewCreated reads purchasePath from the arguments. initView then puts both child
 * pages into their containers and wires the tab click to flip tagIndex, whose setter calls
 * changeTab to show one container and restyle the titles. The "TAB_AIGC" initializer does not run
 * the setter, so changeTab first runs on the first click and the layout decides what is visible
 * before then. Both pages are created up front, and switching only toggles visibility, so each
 * page keeps its state.
 */
package com.allemex.vip.view

import android.graphics.Typeface
import android.os.Bundle
import android.util.TypedValue
import android.view.View
import androidx.core.view.isVisible
import com.allemex.vip.R
import com.allemex.vip.databinding.FragmentCollectionSalesBinding
import com.talvario.android.binding.FragmentViewBindingDelegate
import com.talvario.android.common.onClick
import com.talvario.base.components.BaseFragment
import com.talvario.utils.NavUtils

/**
 * 日求设计师版vip、AIGC收银台统一模式
 */
class CollectionSalesFragment : BaseFragment(R.layout.fragment_collection_sales) {

    private val binding: FragmentCollectionSalesBinding by FragmentViewBindingDelegate(
        this,
        FragmentCollectionSalesBinding::class.java
    )

    //购买埋点渠道
    var purchasePath: String? = null


    //当前选中tab的标记，默认TAB_AIGC，切换时改变值
    private var tagIndex: String = "TAB_AIGC"
        set(value) {
            // Every assignment re-renders, even when the value is unchanged.
            field = value
            changeTab(value)
        }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        parseParams()
    }

    private fun parseParams() {
        // purchasePath must be read before initView because the AIGC page receives it at creation.
        // A missing value is passed on as an empty string.
        purchasePath = NavUtils.getKeyValueCompatData(arguments, "purchasePath")
        initView()
    }

    private fun initView() {
        // Flips between the two tags. Any value other than "TAB_AIGC" becomes "TAB_AIGC".
        binding.vTab.onClick {
            if (tagIndex == "TAB_AIGC")
                tagIndex = "TAB_VIP"
            else
                tagIndex = "TAB_AIGC"

        }

        // replace swaps out any page already in the container, so running this again does not
        // stack a second copy.
        childFragmentManager.beginTransaction()
            .replace(
                R.id.flVip,
                HSCollectionVipSalesPage.newInstance()
            )
            .commit()

        childFragmentManager.beginTransaction()
            .replace(R.id.flAigc, HSAigcSalesPage.newInstance(purchasePath ?: ""))
            .commit()

    }

    /**
     * tab切换，切换tab标题字体
     */
    private fun changeTab(tag: String) {
        // Both containers and titles are reset to hidden, 18dp and normal weight first, so only
        // the selected tab ends up visible at 20dp bold.
        binding.flVip.isVisible = false
        binding.flAigc.isVisible = false
        binding.tvVipTab.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 18f)
        binding.tvAigcTab.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 18f)
        binding.tvVipTab.setTypeface(binding.tvVipTab.typeface, Typeface.NORMAL)
        binding.tvAigcTab.setTypeface(binding.tvAigcTab.typeface, Typeface.NORMAL)
        // Any tag other than "TAB_VIP" takes the AIGC branch.
        if (tag == "TAB_VIP") {
            binding.flVip.isVisible = true
            binding.vBg.setImageResource(R.drawable.bg_collection_sales_tab_left)
            binding.tvVipTab.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 20f)
            binding.tvVipTab.setTypeface(binding.tvVipTab.typeface, Typeface.BOLD)
        } else {
            binding.flAigc.isVisible = true
            binding.vBg.setImageResource(R.drawable.bg_collection_sales_tab_right)
            binding.tvAigcTab.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 20f)
            binding.tvAigcTab.setTypeface(binding.tvVipTab.typeface, Typeface.BOLD)
        }
    }

    companion object {
        fun newInstance(args: Bundle?): CollectionSalesFragment {
            return CollectionSalesFragment().apply {
                arguments = args
            }
        }
    }

}

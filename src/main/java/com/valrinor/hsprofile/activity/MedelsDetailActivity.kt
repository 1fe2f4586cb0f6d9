/*
 * Builds a ViewPager over the medal list, where each page shows the medal's color or gray image
 * and a new badge. Page changes and the first display both go through show, which fills the texts
 * below and the indicator. The share button passes the shown medal alone as a group to
 * MedalsShareActivity.
 */
package com.valrinor.hsprofile.activity

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import com.allemex.businessimpl.common.utils.HSFormatUtils
import com.valrinor.hsdesignapi.model.MedalClassifyData
import com.valrinor.hsdesignapi.model.MedalListData
import com.valrinor.hsprofile.databinding.ActivityMedelsDetailBinding
import com.valrinor.hsprofile.databinding.ItemMedelsDetailBinding
import com.talvario.android.common.onClick
import com.talvario.base.components.BaseActivity

/**
 * Host of the route medelsDetail: the tapped medal ("MEDAL_LIST_DATA") among the medals of its
 * group ("MEDAL_CLASSIFY_DATA", when the caller passes one) in the cover flow, with the shown
 * medal's name, description and award time; an earned medal can be shared.
 */
class MedelsDetailActivity : BaseActivity() {
    lateinit var binding: ActivityMedelsDetailBinding
    /**
     * The pager adapter and show both read this list, so it is set before the adapter is attached.
     */
    var medals: List<MedalListData> = emptyList()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityMedelsDetailBinding.inflate(layoutInflater).also { setContentView(it.root) }
        val medal = intent.getSerializableExtra("MEDAL_LIST_DATA") as? MedalListData
        val group = intent.getSerializableExtra("MEDAL_CLASSIFY_DATA") as? MedalClassifyData
        // A missing or empty group falls back to the tapped medal alone; with neither, the list is
        // empty and no page shows.
        medals = group?.medalList?.takeIf { it.isNotEmpty() } ?: listOfNotNull(medal)
        binding.ivClose.onClick { finish() }
        val pager = binding.cover.binding.vpConverFlow
        pager.adapter = object : PagerAdapter() {
            override fun getCount() = medals.size
            override fun isViewFromObject(view: View, obj: Any) = view === obj
            override fun instantiateItem(container: ViewGroup, position: Int): Any {
                // The page is inflated attached to the container, so it has already been added
                // when its root is returned as the page key.
                val item = ItemMedelsDetailBinding.inflate(layoutInflater, container, true)
                val m = medals[position]
                item.ivMedels.setImageUrl(if (m.alreadyHave == true) m.normalImageUrl else m.grayImageUrl)
                // The new badge needs an earned medal with readFlag 0.
                item.ivNew.isVisible = m.alreadyHave == true && m.readFlag == 0
                return item.root
            }
            override fun destroyItem(container: ViewGroup, position: Int, obj: Any) = container.removeView(obj as View)
        }
        pager.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
            override fun onPageSelected(position: Int) = show(position)
        })
        // This is the tapped medal's index, or 0 when it is not found; for example, the third
        // medal of a group gives 2.
        val start = medals.indexOfFirst { it.id == medal?.id }.coerceAtLeast(0)
        binding.vIndicator.setup(medals.size, start)
        pager.currentItem = start
        // show is called directly because setting the pager to the page it already shows, as with
        // 0, fires no onPageSelected.
        show(start)
        binding.llShare.onClick {
            val m = medals.getOrNull(pager.currentItem) ?: return@onClick
            startActivity(Intent(this, MedalsShareActivity::class.java)
                .putExtra("MEDAL_CLASSIFY_DATA", MedalClassifyData("", "", arrayListOf(m))))
        }
    }

    fun show(position: Int) {
        val m = medals.getOrNull(position) ?: return
        binding.tvName.text = m.name
        binding.tvDetail.text = m.description
        // A null or non-positive award time leaves the time empty.
        binding.tvTime.text = m.medalAwardTime?.takeIf { it > 0 }?.let { HSFormatUtils.formatDisplayTime(it) } ?: ""
        binding.llShare.isVisible = m.alreadyHave == true
        binding.vIndicator.setCurrent(position)
    }
}

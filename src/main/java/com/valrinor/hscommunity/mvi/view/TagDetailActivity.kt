/*
 * Builds the hashtag detail screen. The header is first filled from the route's tagName and tagBg,
 * then overwritten by the view model's tag detail when it arrives. Two pages, hot and new, each
 * hold a sub-flow fragment for the same tag id. The tab strip selects the page, and the layout
 * switch is forwarded to both pages.
 */
package com.valrinor.hscommunity.mvi.view

import android.os.Bundle
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import com.valrinor.hscommunity.adapter.TagDetailPagerAdapter
import com.valrinor.hscommunity.databinding.ActivityTagDetailBinding
import com.valrinor.hscommunity.model.TagDetailViewModel
import com.valrinor.hscommunity.mvi.view.state.TagDetailTabItemUiState
import com.talvario.utils.NavUtils
import com.allemex.businessimpl.widget.SwitchLayoutGroup

/** Host of the route tagDetail: the hashtag's header and its designs, hot and new. */
class TagDetailActivity : AppCompatActivity() {
    lateinit var binding: ActivityTagDetailBinding
    val viewModel: TagDetailViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityTagDetailBinding.inflate(layoutInflater)
        setContentView(binding.root)
        val args = NavUtils.mergeExtrasAndData(intent)
        val tagId = NavUtils.getKeyValueCompatData(args, "tagId", "")!!
        // The title shows the route's tag name with a leading # until the loaded detail overwrites
        // it.
        binding.tvTagDetailMainTitle.text = NavUtils.getKeyValueCompatData(args, "tagName", "")?.let { "#$it" }
        NavUtils.getKeyValueCompatData(args, "tagBg")?.let { binding.ivTagDetailBg.setImageUrl(it) }
        binding.ivTagDetailClose.setOnClickListener { finish() }
        val pager = object : TagDetailPagerAdapter(this) {
            override fun recommendListFragment(): Fragment = TagDetailSubFlowFragment.newInstance(TagDetailTabItemUiState.hotTabItemUiState(tagId))
            override fun newListFragment(): Fragment = TagDetailSubFlowFragment.newInstance(TagDetailTabItemUiState.newTabItemUiState(tagId))
        }
        binding.vpTagDetail.adapter = pager
        binding.tlTagDetailTab.bindCategory(arrayOf("Hot", "New")) { binding.vpTagDetail.currentItem = it }
        // A layout switch goes to each page the adapter returns as a sub-flow fragment, so hot and
        // new change layout together.
        binding.slgTagDetail.layoutSwitchListener = SwitchLayoutGroup.OnLayoutSwitchListener { type ->
            for (i in 0 until pager.itemCount) (pager.getFragment(i) as? TagDetailSubFlowFragment)?.switchLayout(type)
        }
        viewModel.tagDetailLiveData.observe(this) { info ->
            binding.tvTagDetailMainTitle.text = info.title ?: "#${info.tagName ?: ""}"
            binding.tvTagDetailSubTitle.text = info.description
            binding.tvTagDetailDesignCount.text = info.designCount
            // A missing background keeps the image already set from the route.
            info.backgroundImage?.let { binding.ivTagDetailBg.setImageUrl(it) }
        }
        viewModel.initTagDetail(tagId)
    }
}

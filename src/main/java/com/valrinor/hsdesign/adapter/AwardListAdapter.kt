/*
 * Shows one card per award category, each with two paged views over that category's winning
 * designs. The upper pager, `viewpager`, can be swiped and draws the following designs as a
 * shrinking, fading stack. The lower pager, `viewpager2`, ignores touch and is driven from the
 * upper one. onCreateBinding sets up the callback and transformer once for each inflated binding.
 * onBind later installs new adapters for each card's designs, so the callback reads whichever
 * AwardItemAdapter is current when a page changes.
 */
package com.valrinor.hsdesign.adapter

import android.content.Context
import android.content.res.ColorStateList
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewpager2.widget.ViewPager2
import com.allemex.businessimpl.widget.BindingAdapter
import com.valrinor.hsdesign.databinding.LayoutContestDetailWinnerCardsBinding
import com.talvario.android.common.toDp

class AwardListAdapter(val context: Context, awardInfoList: List<AwardCard>) :
    BindingAdapter<LayoutContestDetailWinnerCardsBinding, AwardCard>(awardInfoList) {

    override fun onCreateBinding(parent: ViewGroup): LayoutContestDetailWinnerCardsBinding {
        return LayoutContestDetailWinnerCardsBinding.inflate(
            LayoutInflater.from(context),
            parent,
            false
        ).apply {
            // Keeping two pages laid out on each side lets the transformer draw the designs
            // stacked behind the current one.
            viewpager.offscreenPageLimit = 2
            viewpager2.isUserInputEnabled = false

            viewpager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                override fun onPageSelected(position: Int) {
                    super.onPageSelected(position)
                    // Folds the pager position into the design range: with 3 designs, position 4
                    // gives index 1.
                    val designIndex = position % (viewpager.adapter as AwardItemAdapter).list.size
                    // The lower pager jumps without animation, so it always mirrors the upper one.
                    viewpager2.setCurrentItem(designIndex, false)
                    indicator.onPageSelected(designIndex)
                }
            })
            viewpager.setPageTransformer { page, position ->

                when {
                    // The current page and pages already swiped off to the left keep their natural
                    // position, size and opacity.
                    position <= 0 -> {
                        page.translationX = 0F
                        page.alpha = 1F
                        page.scaleX = 1F
                        page.scaleY = 1F
                        page.translationZ = 0F
                    }
                    else -> {
                        val width = page.width
                        // Pages to the right are pulled back over the current page, each step
                        // further right adding another 32dp of horizontal offset.
                        page.translationX = -width * position + 32.toDp() * position
                        // Each step shrinks the page by 50dp of its width: a page of width W at
                        // position 1 scales to (W − 50dp) / W.
                        val scale = (width - 50.toDp() * position + 0) / width
                        page.scaleX = scale
                        page.scaleY = scale
                        // Opacity drops 0.33 per step and is clamped at 0: position 1 gives 0.67,
                        // position 2 gives 0.34, position 3 and beyond give 0.
                        page.alpha = Math.max(1 - 0.33f * position, 0f)
                        // Lower Z for farther pages keeps nearer cards drawn on top.
                        page.translationZ = -position
                    }
                }
            }
        }
    }

    override fun onBind(
        binding: LayoutContestDetailWinnerCardsBinding,
        data: AwardCard,
        position: GetPosition
    ) {

        binding.tvAwardType.text = data.list.winTitle
        binding.tvAwardType.backgroundTintList = ColorStateList.valueOf(data.awardType.displayColor)
        // Both pagers get the same winDesigns list, so an index in one matches the same design in
        // the other.
        binding.viewpager.adapter = AwardItemAdapter(context, data.list.winDesigns)
        binding.viewpager2.adapter = AwardAuthorAdapter(context, data.list.winDesigns)
        // A single design hides the indicator, but setup still runs with start index 0.
        binding.indicator.visibility = if (data.list.winDesigns.size <= 1) View.GONE else View.VISIBLE
        binding.indicator.setup(data.list.winDesigns.size, 0)

    }
}

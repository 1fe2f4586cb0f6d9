/*
 * Binds the floor plan section of a web design detail: description, area, a ViewPager2 of plan
 * images backed by FpAdapter with a page indicator, and the showcase title. Tapping an image
 * passes its URL to onPhotoClick, and page changes move the indicator of the view that was bound
 * most recently.
 */
package com.valrinor.hscommunity.detail.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.viewpager2.widget.ViewPager2
import com.valrinor.hscommunity.databinding.LayoutWebDesignFloorPlanBinding
import com.valrinor.hscommunity.detail.uistate.WebDesignInfo
import com.valrinor.hscommunity.detail.uistate.WebDesignInfoDiff

class WebDetailFloorPlanAdapter(val onPhotoClick:(String)->Unit) : SingleViewAdapter<LayoutWebDesignFloorPlanBinding, WebDesignInfo>(WebDesignInfoDiff) {
    /**
     * Set on each bind, so it holds the last bound view; vpChangeListener reads it to move the
     * indicator.
     */
    var currentBinding : LayoutWebDesignFloorPlanBinding? = null
        private set
    val vpChangeListener = object : ViewPager2.OnPageChangeCallback() {
        override fun onPageSelected(position: Int) {
            super.onPageSelected(position)
            currentBinding?.indicator?.setCurrent(position)
        }
    }
    override fun inflaterBinding(
        from: LayoutInflater,
        parent: ViewGroup
    ): LayoutWebDesignFloorPlanBinding {
        return LayoutWebDesignFloorPlanBinding.inflate(from, parent, false).apply {
            this.fpViewPager.registerOnPageChangeCallback(
                vpChangeListener
            )
        }
    }


    override fun bind(binding: LayoutWebDesignFloorPlanBinding, data: WebDesignInfo) {
        currentBinding = binding
        with(binding) {
            llFloorPlan.isVisible = data.isLoadCompleted && data.floorPlanInfo != null
            // The image area appears only when at least one plan image exists; a null
            // floorPlanInfo counts as zero images.
            floorPlanImage.isVisible = (data.floorPlanInfo?.list?.size ?: 0) > 0
            data.floorPlanInfo?.let { floorPlan ->
                tvFloorPlanDesc.text = floorPlan.desc
                tvFloorPlanDesc.isVisible = floorPlan.desc.isNotBlank()
                tvArea.text = "${floorPlan.area}㎡"
                if(floorPlan.list.isNotEmpty()){
                    fpViewPager.adapter = FpAdapter(floorPlan.list,onPhotoClick)
                    // With one image the indicator is hidden; with three it is shown with a total
                    // of 3.
                    indicator.isVisible = floorPlan.list.size > 1
                    indicator.setTotal(floorPlan.list.size)
                    indicator.setIndicatorSelectColor(0xFF000000.toInt())
                    indicator.setIndicatorNormalColor(0x662F2F2F)
                }
            }
            // Final visibility of the section: shown when there is at least one image or a
            // non-blank description, so no images together with a blank description hides it.
            llFloorPlan.isVisible = !data.floorPlanInfo?.list.isNullOrEmpty() || data.floorPlanInfo?.desc?.isNotBlank() == true
            tvShowCaseTitle.isVisible = data.isLoadCompleted && data.hasShowCase
        }
    }
}

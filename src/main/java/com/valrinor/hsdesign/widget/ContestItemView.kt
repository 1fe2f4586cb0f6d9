package com.valrinor.hsdesign.widget

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import com.valrinor.hscontestapi.interf.IContestItemView
import com.valrinor.hscontestapi.model.ContestInfoModel
import com.valrinor.hscontestapi.model.ContestStatus
import com.valrinor.hsdesign.R
import com.valrinor.hsdesign.databinding.HsLayoutItemContestBinding

/**
 * One contest card: banner, title in the contest's font colour, entry count and status badge.
 * The submit button shows in the submit modes (not 0) while the contest is on; otherwise "view".
 */
class ContestItemView(parent: ViewGroup) : IContestItemView {
    val binding = HsLayoutItemContestBinding.inflate(LayoutInflater.from(parent.context), parent, false)
    override val view: View get() = binding.root

    override fun setData(contestInfoModel: ContestInfoModel, selected: Boolean) {
        binding.image.setImageUrl(contestInfoModel.images?.firstOrNull())
        binding.tvName.text = contestInfoModel.title
        binding.tvName.setTextColor(
            contestInfoModel.fontColor?.split(",")?.mapNotNull { it.trim().toIntOrNull() }?.takeIf { it.size == 3 }
                ?.let { Color.rgb(it[0], it[1], it[2]) } ?: Color.WHITE
        )
        binding.tvCount.text = contestInfoModel.designCount.toString()
        contestInfoModel.status?.let { binding.statusView.bindContest(contestInfoModel.id, it, contestInfoModel.startTime, contestInfoModel.endTime) }
        binding.selected.isVisible = selected
        binding.ivToolLimit.isVisible = contestInfoModel.toolRequirement == ContestInfoModel.ToolRequirement.ONLY_WEB
        binding.ivToolLimit.setImageResource(R.drawable.icon_contest_submitter_web)
        val canSubmit = contestInfoModel.mode != 0 && contestInfoModel.status == ContestStatus.OnGoing && System.currentTimeMillis() < contestInfoModel.endTime
        binding.tvSubmit.isVisible = canSubmit
        binding.tvView.isVisible = !canSubmit
    }
}

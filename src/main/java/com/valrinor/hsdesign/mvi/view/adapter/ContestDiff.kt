package com.valrinor.hsdesign.mvi.view.adapter

import androidx.recyclerview.widget.DiffUtil
import com.valrinor.hscontestapi.model.ContestInfoModel

/**
 * Contests match by id; a card is redrawn when its title, banner, status, end time, entry count
 * or mode changes.
 */
object ContestDiff : DiffUtil.ItemCallback<ContestInfoModel>() {
    override fun areItemsTheSame(oldItem: ContestInfoModel, newItem: ContestInfoModel): Boolean =
        oldItem.id == newItem.id

    override fun areContentsTheSame(oldItem: ContestInfoModel, newItem: ContestInfoModel): Boolean =
        oldItem.title == newItem.title && oldItem.images == newItem.images && oldItem.status == newItem.status &&
            oldItem.endTime == newItem.endTime && oldItem.designCount == newItem.designCount && oldItem.mode == newItem.mode
}

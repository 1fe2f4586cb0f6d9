package com.valrinor.hstoolv2.publish.adapter

import androidx.recyclerview.widget.DiffUtil
import com.valrinor.hstoolv2.publish.model.SelectableContest

/** Contests match by id; a row is redrawn when its selection or contest changes. */
object SelectableContestDiff : DiffUtil.ItemCallback<SelectableContest>() {
    override fun areItemsTheSame(oldItem: SelectableContest, newItem: SelectableContest) = oldItem.contest.id == newItem.contest.id

    override fun areContentsTheSame(oldItem: SelectableContest, newItem: SelectableContest) = oldItem == newItem
}

/*
 * DiffUtil callbacks for the medal lists: a category matches by its classify code and a medal by
 * its id, and either one is redrawn when equals reports a change.
 */
package com.valrinor.hsprofile.adapter

import androidx.recyclerview.widget.DiffUtil
import com.valrinor.hsdesignapi.model.MedalClassifyData
import com.valrinor.hsdesignapi.model.MedalListData

object MedalClassifyInfoDiff : DiffUtil.ItemCallback<MedalClassifyData>() {
    override fun areItemsTheSame(oldItem: MedalClassifyData, newItem: MedalClassifyData) = oldItem.medalClassifyCode == newItem.medalClassifyCode
    override fun areContentsTheSame(oldItem: MedalClassifyData, newItem: MedalClassifyData) = oldItem == newItem
}

open class MedalListDataDiff : DiffUtil.ItemCallback<MedalListData>() {
    override fun areItemsTheSame(oldItem: MedalListData, newItem: MedalListData) = oldItem.id == newItem.id
    override fun areContentsTheSame(oldItem: MedalListData, newItem: MedalListData) = oldItem == newItem
}

/**
 * Shares MedalListDataDiff's rules, which is why that class is open.
 */
object MedelsListHorizontalInfoDiff : MedalListDataDiff()

object MedelsListShareInfoDiff : MedalListDataDiff()

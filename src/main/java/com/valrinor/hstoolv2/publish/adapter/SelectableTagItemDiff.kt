/*
 * Tells ListAdapter how to diff tag models. Rows match by label id, and a matched row is redrawn
 * only when the old and new models are not equal by equals.
 */
package com.valrinor.hstoolv2.publish.adapter

import androidx.recyclerview.widget.DiffUtil
import com.valrinor.hstoolv2.publish.model.SelectableLabelModel

object SelectableTagItemDiff : DiffUtil.ItemCallback<SelectableLabelModel>() {
    override fun areItemsTheSame(
        oldItem: SelectableLabelModel,
        newItem: SelectableLabelModel
    ): Boolean {
        return oldItem.labelBean.id == newItem.labelBean.id
    }

    override fun areContentsTheSame(
        oldItem: SelectableLabelModel,
        newItem: SelectableLabelModel
    ): Boolean {
        return oldItem == newItem
    }
}

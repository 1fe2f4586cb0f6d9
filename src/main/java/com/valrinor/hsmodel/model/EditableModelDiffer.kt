/*
 * Rows match by data id, and a row redraws when its data, editable flag or selected flag differs.
 */
package com.valrinor.hsmodel.model

import androidx.recyclerview.widget.DiffUtil

object EditableModelDiffer : DiffUtil.ItemCallback<EditableModelInfo>() {
    override fun areItemsTheSame(o: EditableModelInfo, n: EditableModelInfo) = o.data.id == n.data.id
    override fun areContentsTheSame(o: EditableModelInfo, n: EditableModelInfo) =
        o.data == n.data && o.editable == n.editable && o.selected == n.selected
}

/*
 * Lists selectable tags in a ListAdapter diffed by SelectableTagItemDiff. It inflates one
 * HsPublishTagBinding per row and gives every view holder the same onChoose callback, which
 * receives the tapped model.
 */
package com.valrinor.hstoolv2.publish.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import com.valrinor.hstoolv2.databinding.HsPublishTagBinding
import com.valrinor.hstoolv2.publish.model.SelectableLabelModel

class SelectableTagListAdapter(val onChoose: (SelectableLabelModel?) -> Unit) :
    ListAdapter<SelectableLabelModel, SelectableTagViewHolder>(SelectableTagItemDiff) {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SelectableTagViewHolder {
        return SelectableTagViewHolder(
            HsPublishTagBinding.inflate(LayoutInflater.from(parent.context), parent, false),
            onChoose
        )
    }

    override fun onBindViewHolder(holder: SelectableTagViewHolder, position: Int) {
        // Each bind also replaces the row's click listener inside setData, so taps always report
        // the model currently shown.
        holder.setData(getItem(position))
    }
}

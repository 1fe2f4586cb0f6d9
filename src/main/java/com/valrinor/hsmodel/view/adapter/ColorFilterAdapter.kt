/*
 * Shows ModelColor entries in a ListAdapter diffed by ModelColorDiffer. Each row is inflated from
 * the color item layout and bound with the construction-time selection and click callback.
 */
package com.valrinor.hsmodel.view.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.ListAdapter

import com.valrinor.hsmodel.databinding.LayoutFilterModelColorItemBinding
import com.valrinor.hsmodel.model.ModelColor

class ColorFilterAdapter(
    private val selected: ModelColor?,
    private val onClick: (ModelColor) -> Unit
) : ListAdapter<ModelColor, ModelColorVH>(ModelColorDiffer) {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        ModelColorVH(
            LayoutFilterModelColorItemBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )

    override fun onBindViewHolder(holder: ModelColorVH, position: Int) {
        holder.bind(getItem(position), selected, onClick)
    }
}

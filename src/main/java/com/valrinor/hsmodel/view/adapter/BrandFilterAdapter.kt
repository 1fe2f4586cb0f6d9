/*
 * Lists ModelBand entries in a ListAdapter diffed by ModelBandDiffer, each shown in a bare
 * TextView holder. The selected band and click callback are fixed at construction.
 */
package com.valrinor.hsmodel.view.adapter

import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.ListAdapter

import com.valrinor.hsmodel.model.ModelBand

class BrandFilterAdapter(
    private val selected: ModelBand?,
    private val onClick: (ModelBand) -> Unit
) : ListAdapter<ModelBand, ModelBandVH>(ModelBandDiffer) {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        ModelBandVH(TextView(parent.context))

    override fun onBindViewHolder(holder: ModelBandVH, position: Int) {
        // Every holder gets the same construction-time selection, so showing a different selection
        // needs a new adapter.
        holder.bind(getItem(position), selected, onClick)
    }
}

/*
 * Same ListAdapter pattern for MetaTierUiState, diffed with MetaTierDiffer. Each row is a bare
 * TextView built in code with no layout params, so its look depends entirely on MetaTierVH.
 */
package com.valrinor.hsmodel.view.adapter

import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.ListAdapter

class ModelTypeFilterAdapter : ListAdapter<MetaTierUiState, MetaTierVH>(MetaTierDiffer) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MetaTierVH {
        return MetaTierVH(TextView(parent.context))
    }

    override fun onBindViewHolder(holder: MetaTierVH, position: Int) {
        holder.bind(getItem(position))
    }
}

/*
 * ListAdapter that shows MetaTierChildUiState entries and diffs each submitted list with
 * MetaTierChildDiffer. It inflates each row from LayoutFilterModelSubTypeItemBinding into a
 * MetaTierChildVH, which does all the binding.
 */
package com.valrinor.hsmodel.view.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import com.valrinor.hsmodel.databinding.LayoutFilterModelSubTypeItemBinding

class ModelSubTypeFilterAdapter : ListAdapter<MetaTierChildUiState, MetaTierChildVH>(MetaTierChildDiffer) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MetaTierChildVH {
        return MetaTierChildVH(LayoutFilterModelSubTypeItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }

    override fun onBindViewHolder(holder: MetaTierChildVH, position: Int) {
        holder.bind(getItem(position))
    }
}

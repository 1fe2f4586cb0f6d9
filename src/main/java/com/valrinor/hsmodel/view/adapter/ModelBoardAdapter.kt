/*
 * Lists ModelBoardUiState items, letting ModelBoardInfoDiffer decide what changed when a new list
 * is submitted, and binds each position into a ModelBoardVH built from a freshly inflated board
 * item layout.
 */
package com.valrinor.hsmodel.view.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.ListAdapter

import com.valrinor.hsmodel.databinding.ModelLayoutBoardItemBinding
import com.valrinor.hsmodel.model.ModelBoardUiState

class ModelBoardAdapter : ListAdapter<ModelBoardUiState, ModelBoardVH>(ModelBoardInfoDiffer) {


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ModelBoardVH {
        val binding = ModelLayoutBoardItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ModelBoardVH(binding)
    }

    override fun onBindViewHolder(holder: ModelBoardVH, position: Int) {
        holder.bind(getItem(position))
    }
}

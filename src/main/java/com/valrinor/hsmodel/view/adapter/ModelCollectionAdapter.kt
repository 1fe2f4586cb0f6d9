/*
 * Feeds ModelPackagePageListData items into ModelCollectionVH holders, and takes its multi-layout
 * behaviour by delegation to a MultiLayoutAdapterDelegate built with a horizontal linear style.
 */
package com.valrinor.hsmodel.view.adapter

import android.graphics.Rect
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import com.valrinor.hsmodel.api.ModelPackagePageListData
import com.valrinor.hsmodel.databinding.ModelLayouytModelCollectionBinding
import com.talvario.android.common.IMultiLayoutAdapter
import com.talvario.android.common.MultiLayoutAdapterDelegate
import com.talvario.android.common.MultiLayoutStyle
import com.talvario.android.common.toDp

/**
 * The Rect's right value is 12.toDp(), and its other three values are zero.
 */
class ModelCollectionAdapter :
    ListAdapter<ModelPackagePageListData, ModelCollectionVH>(ModelCollectionInfoDiff),
    IMultiLayoutAdapter by MultiLayoutAdapterDelegate(
        MultiLayoutStyle.LinearStyle(Rect(0, 0, 12.toDp(), 0), RecyclerView.HORIZONTAL)
    ) {

    /**
     * This is read on every bind, so setting it after items are shown only reaches holders bound
     * afterwards.
     */
    var clickCallBack: ((ModelPackagePageListData?) -> Unit)? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ModelCollectionVH {
        val binding = ModelLayouytModelCollectionBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        // This is set on each newly created root and caps the card width at 260.toDp().
        binding.root.maxWidth = 260.toDp()
        return ModelCollectionVH(binding)
    }

    override fun onBindViewHolder(holder: ModelCollectionVH, position: Int) {
        holder.bind(getItem(position),clickCallBack )
    }
}

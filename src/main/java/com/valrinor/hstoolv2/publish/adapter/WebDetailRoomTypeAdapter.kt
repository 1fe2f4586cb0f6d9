/*
 * Shows room type UI states in a list diffed by WebDetailRoomTypeDiffer. It inflates one room type
 * item binding per row, and WebDetailRoomTypeVH.bind fills in all the content.
 */
package com.valrinor.hstoolv2.publish.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import com.valrinor.hstoolv2.databinding.ItemWebDetailLayoutRoomTypeBinding
import com.valrinor.hstoolv2.publish.model.WebDetailRoomTypeUiState

class WebDetailRoomTypeAdapter :
    ListAdapter<WebDetailRoomTypeUiState, WebDetailRoomTypeVH>(WebDetailRoomTypeDiffer) {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): WebDetailRoomTypeVH {
        return WebDetailRoomTypeVH(
            ItemWebDetailLayoutRoomTypeBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    override fun onBindViewHolder(holder: WebDetailRoomTypeVH, position: Int) {
        // After submitList, only the rows the differ reports as changed get rebound.
        holder.bind(getItem(position))
    }
}

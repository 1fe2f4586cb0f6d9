/*
 * Extends FeedListAdapter with separate header rows. getItemViewType passes item view types 100,
 * 200 and 300 through and otherwise uses the default. onCreateViewHolder then builds a FollowTopVH
 * for 100 and a CommentEmptyVH for 300, and leaves every other type, 200 included, to the parent's
 * WebDetailRoomTypeVH. The inherited onBindViewHolder binds only WebDetailRoomTypeVH, so the two
 * header holders just show their inflated layouts.
 */
package com.valrinor.hsdesigncore.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.valrinor.hsdesigncore.databinding.ItemFeedListNoCommentBinding
import com.valrinor.hsdesigncore.databinding.ItemFeedListTopBinding

class FeedListFlowAdapter : FeedListAdapter() {
    companion object {}

    override fun getItemViewType(position: Int): Int {
        val item = getItem(position)
        // A null item also falls through to the default type.
        return when (item?.viewType) {
            100 -> 100
            200 -> 200
            300 -> 300
            else -> super.getItemViewType(position)
        }

    }
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            100 -> {
                val binding = ItemFeedListTopBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                FollowTopVH(binding)
            }
            300->{
                val binding = ItemFeedListNoCommentBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                CommentEmptyVH(binding)
            }
            else -> {
                super.onCreateViewHolder(parent, viewType)
            }
        }
    }
    class FollowTopVH(val binding: ItemFeedListTopBinding) :
        RecyclerView.ViewHolder(binding.root) {

    }
    class CommentEmptyVH(val binding: ItemFeedListNoCommentBinding) :
        RecyclerView.ViewHolder(binding.root) {

    }
}

/*
 * Shows feed entries through ListAdapter diffing with WebDetailRoomTypeDiffer. submitFeedInfoList
 * maps raw feed data to UI states, wires each item's share click to HSShareUtils.share, prepends
 * header rows, keeps the result in list and submits it. onBindViewHolder then binds each
 * WebDetailRoomTypeVH row with its item and that stored list.
 */
package com.valrinor.hsdesigncore.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.valrinor.hsdesignapi.model.FeedInfoData
import com.valrinor.hsdesigncore.databinding.ItemFeedListBinding
import com.valrinor.hsdesigncore.state.DesignItemUiState
import com.valrinor.hsdesigncore.state.toUiState
import com.valrinor.hsdesigncore.utils.HSShareUtils

open class FeedListAdapter :
    ListAdapter<DesignItemUiState, RecyclerView.ViewHolder>(WebDetailRoomTypeDiffer) {


    /**
     * Set by submitFeedInfoList before submitList; while it is null or empty, onBindViewHolder
     * binds nothing.
     */
    var list: List<DesignItemUiState>? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = ItemFeedListBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return WebDetailRoomTypeVH(binding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (!list.isNullOrEmpty()) {
            if (holder is WebDetailRoomTypeVH) {
                val item = getItem(position)
                holder.bind(item, list!!)
            }
        }
    }

    fun submitFeedInfoList(data: List<FeedInfoData>?, isEmpty: Boolean){
        val list = arrayListOf<DesignItemUiState>()
        val designItemData = data?.map {
            // Null fields fall back to empty strings, and caseFrom falls back to 2.
            it.toUiState(onShareClick = {
                HSShareUtils.share(
                    it.coverUrl ?: "",
                    it.authorAvatar ?: "",
                    it.authorName ?: "",
                    it.authorId ?: "",
                    it.caseId ?: "",
                    it.version ?: "",
                    "",
                    "",
                    it.caseFrom ?: 2,
                    it.valrinorId ?: ""
                )
            })
        }
        // Header rows are added only when data has entries: 300 first if isEmpty is true, then
        // 100. For example, two items with isEmpty true give [300, 100, item, item].
        if(!data.isNullOrEmpty()) {
            if (isEmpty) {
                list.add(DesignItemUiState.getDataByViewType(300))
            }
            list.add(DesignItemUiState.getDataByViewType(100))
        }
        designItemData?.let {
            list.addAll(it)
        }
        // Null or empty data stores an empty list here.
        this.list = list
        submitList(this.list)
    }
}

package com.valrinor.hsdesigncore.widget.survey

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.valrinor.hsdesigncore.databinding.HsItemSurveyFilterClusterBinding
import com.valrinor.hsdesigncore.widget.filter.HSFilterClusterUiState
import com.valrinor.hsdesigncore.widget.filter.HSFilterListAdapter

/**
 * Lists survey questions, each row showing the question above its answers, one per line.
 */
class HSSurveyFilterListAdapter :
    ListAdapter<HSFilterClusterUiState, HSSurveyFilterListAdapter.HSSurveyFilterListViewHolder>(
        HSFilterListAdapter.FilterClusterDiff
    ) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): HSSurveyFilterListViewHolder =
        HSSurveyFilterListViewHolder(
            HsItemSurveyFilterClusterBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        )

    override fun onBindViewHolder(holder: HSSurveyFilterListViewHolder, position: Int) {
        holder.bind(getItem(position))
    }

    class HSSurveyFilterListViewHolder(val binding: HsItemSurveyFilterClusterBinding) :
        RecyclerView.ViewHolder(binding.root) {

        val adapter = HSSurveyFilterItemsAdapter()

        init {
            binding.rvFilterClusterItems.apply {
                layoutManager = LinearLayoutManager(itemView.context)
                adapter = this@HSSurveyFilterListViewHolder.adapter
                itemAnimator = null
            }
        }

        fun bind(cluster: HSFilterClusterUiState) {
            binding.tvFilterClusterName.text = cluster.name
            adapter.submitList(cluster.items)
        }
    }
}

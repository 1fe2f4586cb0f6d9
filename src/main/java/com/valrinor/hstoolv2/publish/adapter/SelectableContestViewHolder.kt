/*
 * Wraps a contest item view from the contest API and fills it with a contest and its selected
 * flag.
 */
package com.valrinor.hstoolv2.publish.adapter

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.valrinor.hscontestapi.interf.IContestItemView
import com.valrinor.hstoolv2.publish.model.SelectableContest

class SelectableContestViewHolder(
    val item: IContestItemView
) : RecyclerView.ViewHolder(item.view) {
    fun setData(data: SelectableContest?) {
        // A null item is hidden with GONE rather than drawn as an empty row.
        itemView.visibility = if (data != null) View.VISIBLE else View.GONE
        data?.let {
            item.setData(it.contest, it.selected)
        }
    }
}

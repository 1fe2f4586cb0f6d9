/*
 * Shows one contest row with a bold-styled title and a formatted design count. A tap navigates to
 * the contest detail page, keyed by the contest id.
 */
package com.valrinor.search.view.adapter

import androidx.recyclerview.widget.RecyclerView
import com.valrinor.hscontestapi.model.ContestInfoModel
import com.valrinor.search.R
import com.valrinor.search.databinding.HsSearchItemContestBinding
import com.valrinor.search.view.setSearchKeyBoldInText
import com.talvario.android.common.onClick
import com.talvario.utils.NavUtils

class PreSearchContestViewHolder(val binding: HsSearchItemContestBinding) : RecyclerView.ViewHolder(binding.root) {
    fun bind(data: ContestInfoModel) {
        binding.title.setSearchKeyBoldInText(data.title)
        // designCount is turned into a String before it becomes the format argument.
        binding.subTitle.text = itemView.context.getString(R.string.design_count_format,data.designCount.toString())
        // No caller callback runs here; the tap only navigates, passing data.id as contestId.
        binding.root.onClick {
            NavUtils.nav(it.context, "valrinor://m.valrinor.com/contestDetail","contestId", data.id)
        }
    }
}

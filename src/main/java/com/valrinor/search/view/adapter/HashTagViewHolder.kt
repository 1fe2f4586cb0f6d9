/*
 * Shows one hashtag row with the tag name styled by setSearchKeyBoldInText and a formatted design
 * count. A tap runs the item's optional click callback, then navigates to the tag detail page.
 */
package com.valrinor.search.view.adapter

import androidx.recyclerview.widget.RecyclerView
import com.valrinor.search.R
import com.valrinor.search.databinding.HsSearchItemHashtagBinding
import com.valrinor.search.model.HashTagItemUiState
import com.valrinor.search.view.setSearchKeyBoldInText
import com.talvario.android.common.onClick
import com.talvario.utils.NavUtils

class HashTagViewHolder(val binding: HsSearchItemHashtagBinding) : RecyclerView.ViewHolder(binding.root) {
    fun bind(data: HashTagItemUiState) {
        binding.title.setSearchKeyBoldInText(data.tagName)
        // designCount is the argument for the design_count_format string resource.
        binding.subTitle.text = itemView.context.getString(R.string.design_count_format,data.designCount)
        // The callback gets tagId before navigation, and the same tagId goes to the detail page as
        // its tagId parameter.
        binding.root.onClick {
            data.click?.invoke(data.tagId)
            NavUtils.nav(it.context, "valrinor://m.valrinor.com/tagDetail","tagId", data.tagId)
        }
    }
}

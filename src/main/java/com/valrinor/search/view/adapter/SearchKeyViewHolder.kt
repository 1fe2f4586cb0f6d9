/*
 * Binds one search-key row: it shows the key's name and, on tap, passes that same name to the
 * model's click callback.
 */
package com.valrinor.search.view.adapter

import androidx.recyclerview.widget.RecyclerView
import com.valrinor.search.databinding.HsSearchItemTextBinding
import com.talvario.android.common.onClick

class SearchKeyViewHolder(
    val binding: HsSearchItemTextBinding
) : RecyclerView.ViewHolder(binding.root) {

    fun bind(data: SearchKeyUiModel) {
        binding.root.onClick {
            data.onClick.invoke(data.name)
        }
        binding.title.text = data.name
    }
}

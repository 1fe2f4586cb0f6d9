/*
 * Shows one contest in a ContestItemView and routes taps on the row and on its submit button to
 * the optional callbacks.
 */
package com.valrinor.hsdesign.mvi.view.adapter

import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.valrinor.hscontestapi.model.ContestInfoModel
import com.valrinor.hsdesign.widget.ContestItemView
import com.talvario.android.common.onClick

class ContestViewHolder(
    parent: ViewGroup,
    private val clickCallBack: ((contest: ContestInfoModel) -> Unit)?,
    val submitClickCallBack: ((contest: ContestInfoModel) -> Unit)?,
    val item: ContestItemView = ContestItemView(parent),
) : RecyclerView.ViewHolder(item.view) {

    fun setData(data: ContestInfoModel?) {
        // Both click handlers are set again on every bind, capturing the current data. A null item
        // hides the row, and its handlers then do nothing.
        itemView.isVisible = data != null
        data?.let { item.setData(it) }
        itemView.onClick {
            data?.let { clickCallBack?.invoke(it) }
        }
        item.binding.tvSubmit.onClick {
            data?.let { submitClickCallBack?.invoke(it) }
        }
    }
}

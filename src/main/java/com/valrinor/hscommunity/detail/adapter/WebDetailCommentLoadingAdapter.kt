/*
 * Shows a single LoadingView row for the comment section, driven by a LoadingView.LoadType item.
 * The empty and error states both call reload, and the empty state is drawn with
 * DesignCommentEmptyUIKit.
 */
package com.valrinor.hscommunity.detail.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import com.valrinor.hscommunity.databinding.LayoutWebDetailCommentLoadingBinding
import com.valrinor.hscommunity.detail.view.DesignCommentEmptyUIKit
import com.talvario.commonview.LoadingView

class WebDetailCommentLoadingAdapter(private val reload:()->Unit) :
    SingleViewAdapter<LayoutWebDetailCommentLoadingBinding, LoadingView.LoadType>(object :
        DiffUtil.ItemCallback<LoadingView.LoadType>() {
        override fun areItemsTheSame(
            oldItem: LoadingView.LoadType,
            newItem: LoadingView.LoadType
        ): Boolean {
            // Every item counts as the same row, so a new load type updates the existing row
            // instead of removing it and inserting another.
            return true
        }

        override fun areContentsTheSame(
            oldItem: LoadingView.LoadType,
            newItem: LoadingView.LoadType
        ): Boolean {
            // Contents match when both values have the same runtime class, so a new instance of
            // the same type does not trigger bind again.
            return oldItem::class.java.name == newItem::class.java.name
        }
    }) {

    override fun inflaterBinding(
        from: LayoutInflater,
        parent: ViewGroup
    ): LayoutWebDetailCommentLoadingBinding {
        val binding = LayoutWebDetailCommentLoadingBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        // The listeners and the empty UI kit are set once per inflated view rather than on each
        // bind, because they do not depend on the item.
        with(binding.loadingView) {
            setEmptyListener {
                reload()
            }
            setErrorListener {
                reload()
            }
            setEmptyUIKit(DesignCommentEmptyUIKit())
        }
        return binding
    }

    override fun bind(binding: LayoutWebDetailCommentLoadingBinding, data: LoadingView.LoadType) {
        binding.loadingView.setLoadType(data)
    }
}

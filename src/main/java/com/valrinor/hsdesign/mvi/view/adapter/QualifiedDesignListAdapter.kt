/*
 * Shows a paged list of designs, each row with a rounded cover image, a title and a description,
 * and reports a tap on a row's submit view through onSubmit. Items come from a PagingDataAdapter
 * and are diffed by QualifiedDesignDiff. onCreateViewHolder wires the click once per holder, and
 * onBindViewHolder hands the item at that position to the holder's bind. Row spacing comes from
 * the delegated IMultiLayoutAdapter.
 */
package com.valrinor.hsdesign.mvi.view.adapter

import android.graphics.Rect
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.valrinor.hsdesign.databinding.ItemQualifiedDesignBinding
import com.valrinor.hsdesign.mvi.view.state.QualifiedDesignUiState
import com.talvario.android.common.IMultiLayoutAdapter
import com.talvario.android.common.MultiLayoutAdapterDelegate
import com.talvario.android.common.MultiLayoutStyle
import com.talvario.android.common.onClick
import com.talvario.android.common.setDefaultPlaceHolder
import com.talvario.android.common.setRoundCorner
import com.talvario.android.common.toDp
import com.talvario.android.common.videoCover

/**
 * onSubmit receives the item's id, image, title and caseFrom, in that order. IMultiLayoutAdapter
 * is delegated to a MultiLayoutAdapterDelegate built with a LinearStyle holding a Rect of 20dp
 * left and right and zero top and bottom, plus a further 20dp value.
 */
class QualifiedDesignListAdapter(
    val onSubmit: (String, String, String, Int) -> Unit
) : PagingDataAdapter<QualifiedDesignUiState, QualifiedDesignListAdapter.QualifiedDesignViewHolder>(QualifiedDesignDiff),
    IMultiLayoutAdapter by MultiLayoutAdapterDelegate(
        MultiLayoutStyle.LinearStyle(
            Rect(20.toDp(), 0, 20.toDp(), 0),
            20.toDp()
        )
    ) {


    object QualifiedDesignDiff : DiffUtil.ItemCallback<QualifiedDesignUiState>() {
        override fun areItemsTheSame(
            oldItem: QualifiedDesignUiState,
            newItem: QualifiedDesignUiState
        ): Boolean {
            // Rows count as the same item when their ids match, so DiffUtil can update or move a
            // row rather than remove and re-add it; whether the row needs rebinding is then
            // decided by == in areContentsTheSame.
            return oldItem.id == newItem.id
        }

        override fun areContentsTheSame(
            oldItem: QualifiedDesignUiState,
            newItem: QualifiedDesignUiState
        ): Boolean {
            return oldItem == newItem
        }

    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): QualifiedDesignViewHolder {
        val binding =
            ItemQualifiedDesignBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        return QualifiedDesignViewHolder(binding).apply {
            binding.tvQualifiedDesignSubmit.onClick {
                // The position is read at click time rather than captured at creation, so the
                // listener stays correct as the holder is recycled. The range check skips clicks
                // while the holder has no adapter position (-1) or points past the current item
                // count.
                if (bindingAdapterPosition >= 0 && bindingAdapterPosition < itemCount) {
                    // getItem can return null for an item that is not loaded yet, and then nothing
                    // is submitted.
                    getItem(bindingAdapterPosition)?.let {
                        onSubmit.invoke(it.id, it.image, it.title, it.caseFrom)
                    }
                }
            }
        }
    }

    override fun onBindViewHolder(holder: QualifiedDesignViewHolder, position: Int) {
        holder.bind(getItem(position))
    }


    class QualifiedDesignViewHolder(val binding: ItemQualifiedDesignBinding) :
        RecyclerView.ViewHolder(binding.root) {

        /**
         * Placeholder and 12dp corner radius do not depend on the item, so they are set once per
         * holder instead of on every bind.
         */
        init {
            binding.ivQualifiedDesignImage.setDefaultPlaceHolder()
            binding.ivQualifiedDesignImage.setRoundCorner(12.toDp())
        }


        /**
         * Only a non-null item changes the views. The image URL goes through videoCover before
         * loading. An empty title or description hides its view, so an item with an empty
         * description shows only the image and title.
         */
        fun bind(uiState: QualifiedDesignUiState?) {
            if (uiState != null) {
                binding.ivQualifiedDesignImage.setImageUrl(uiState.image.videoCover())
                binding.tvQualifiedDesignTitle.text = uiState.title
                binding.tvQualifiedDesignTitle.isVisible = uiState.title.isNotEmpty()
                binding.tvQualifiedDesignDesc.text = uiState.description
                binding.tvQualifiedDesignDesc.isVisible = uiState.description.isNotEmpty()
            }
        }

    }


}

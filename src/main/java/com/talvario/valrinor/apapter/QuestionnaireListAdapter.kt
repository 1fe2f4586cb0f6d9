/*
 * Shows questionnaire answer options as selectable cards, one per AnswersClusterUiState in the
 * submitted list. Rows are matched by id and compared by data-class equality, so submitting a new
 * list where only the selected flags changed rebinds just the affected rows. Binding picks the
 * images, colors and check icon from the selected flag, and a tap passes the cluster to its own
 * onSelect callback; the adapter keeps no selection state itself. Item spacing and the layout type
 * come from a linear MultiLayoutAdapterDelegate.
 */
package com.talvario.valrinor.apapter

import android.graphics.Color
import android.graphics.Rect
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.graphics.toColorInt
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.talvario.android.common.IMultiLayoutAdapter
import com.talvario.android.common.MultiLayoutAdapterDelegate
import com.talvario.android.common.MultiLayoutStyle
import com.talvario.android.common.MultiLayoutType
import com.talvario.android.common.onClick
import com.talvario.android.common.setRoundCorner
import com.talvario.android.common.toDp
import com.talvario.valrinor.R
import com.talvario.valrinor.beans.AnswersClusterUiState
import com.talvario.valrinor.databinding.HsItemQuestionnaireBinding
import com.talvario.utils.ColorUtil

class QuestionnaireListAdapter :
    ListAdapter<AnswersClusterUiState, QuestionnaireListAdapter.AnswersListViewHolder>(
        FilterClusterDiff
    ), IMultiLayoutAdapter {

    /**
     * Linear spacing rules with 22dp left and right insets, which getItemOffsets and layoutType
     * forward to.
     */
    private val delegate: MultiLayoutAdapterDelegate =
        MultiLayoutAdapterDelegate(
            MultiLayoutStyle.LinearStyle(
                Rect(22.toDp(), 0, 22.toDp(), 0), 40.toDp()
            )
        )


    override fun onCreateViewHolder(
        parent: ViewGroup, viewType: Int
    ): AnswersListViewHolder {
        val binding = HsItemQuestionnaireBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        return AnswersListViewHolder(binding)
    }

    override fun onBindViewHolder(holder: AnswersListViewHolder, position: Int) {
        getItem(position).apply {
            holder.bind(this)
        }
    }

    class AnswersListViewHolder(val binding: HsItemQuestionnaireBinding) : RecyclerView.ViewHolder(binding.root) {
        /**
         * Every view gets a value in both the selected and unselected case, so a recycled holder
         * never keeps state from an earlier item.
         */
        fun bind(cluster: AnswersClusterUiState) {
            val item = cluster.item
            binding.ivBg.apply {
                setRoundCorner(10.toDp())
            }
            binding.ivBgSelect.apply {
                setRoundCorner(10.toDp())
            }
            binding.ivBg.setImageUrl(cluster.bgImage)
            binding.ivBgSelect.setImageUrl(cluster.selectedBgImage)
            // Exactly one of the two background images is visible: ivBgSelect when selected, ivBg
            // otherwise.
            binding.ivBg.visibility = if (cluster.selected) View.GONE else View.VISIBLE
            binding.ivBgSelect.visibility = if (cluster.selected) View.VISIBLE else View.GONE
            // Selected cards get an orange fill and others white, both with 10dp corners matching
            // the images.
            binding.rvRoot.background = ColorUtil.rectDrawable(if(cluster.selected) "#FFFF5C00".toColorInt() else Color.WHITE, 10.toDp().toFloat())
            binding.ivSelect.setImageResource(if (cluster.selected) R.drawable.hs_ic_question_selected else R.drawable.hs_ic_question_not_selected)
            // When item is null, the label is set to null and shows empty.
            binding.tvName.text = item?.labelMdsKeyValue
            binding.tvName.setTextColor(ColorUtil.safeParseColor(if (cluster.selected) "#FFFFFF" else "#1C1C1C", "#FFFFFF"))
            // The listener is replaced on each bind, so it always captures the cluster currently
            // shown.
            binding.rvRoot.onClick {
                cluster.onSelect.invoke(cluster)
            }
        }
    }

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        layoutType: MultiLayoutType
    ) {
        delegate.getItemOffsets(outRect, view, parent, layoutType)
    }

    override val layoutType: MultiLayoutType
        get() = delegate.layoutType

    object FilterClusterDiff : DiffUtil.ItemCallback<AnswersClusterUiState>() {
        override fun areItemsTheSame(
            oldItem: AnswersClusterUiState,
            newItem: AnswersClusterUiState
        ): Boolean {
            // Two clusters with null ids count as the same item.
            return oldItem.id == newItem.id
        }

        override fun areContentsTheSame(
            oldItem: AnswersClusterUiState,
            newItem: AnswersClusterUiState
        ): Boolean {
            // The equality includes the onSelect lambda, so passing a new lambda instance marks
            // the row as changed even when every other field matches.
            return oldItem == newItem
        }
    }

}

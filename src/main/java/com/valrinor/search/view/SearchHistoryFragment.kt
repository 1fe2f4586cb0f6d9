/*
 * Shows the search history as a list of tappable text chips and lets the user clear it. The
 * fragment collects searchHistoryFlow from the activity-scoped SearchMainViewModel and passes each
 * emitted list to SearchUserHistoryAdapter, which copies it and redraws every item. The delete
 * icon only asks the view model to clear the history, and the emptied list then reaches the screen
 * through the same flow. Tapping a chip passes its text to the ISearchHistoryHost that
 * FragmentHelper returns for this fragment.
 */
package com.valrinor.search.view

import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import com.valrinor.hsprofile.R
import com.valrinor.hsprofile.databinding.FragmentSearchUserHistoryBinding
import com.valrinor.search.viewmodels.SearchMainViewModel
import com.talvario.android.binding.FragmentViewBindingDelegate
import com.talvario.android.common.onClick
import com.talvario.android.common.toDp
import com.talvario.base.components.BaseFragment
import com.talvario.base.utils.FragmentHelper
import com.talvario.layoutmanager.DesignerFlexBoxLayoutManager
import com.talvario.utils.DimensionUtil
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch

class SearchHistoryFragment: BaseFragment(R.layout.fragment_search_user_history) {

    val binding by FragmentViewBindingDelegate(this, FragmentSearchUserHistoryBinding::class.java)
    /**
     * Scoped to the activity, so this fragment and any other fragment of the same activity share
     * one view model and one history flow.
     */
    val viewModel: SearchMainViewModel by activityViewModels()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The list is not changed here; the cleared history arrives later through
        // searchHistoryFlow.
        binding.ivSearchUserHistoryDelete.onClick {
            viewModel.clearSearchHistory()
        }

        binding.rvSearchUserHistory.layoutManager = DesignerFlexBoxLayoutManager(requireContext())
        // The host may be null, and in that case taps on history items do nothing.
        val adapter = SearchUserHistoryAdapter(FragmentHelper.findInstanceParent(this, ISearchHistoryHost::class.java))

        binding.rvSearchUserHistory.adapter = adapter
        // Collection is tied to the view's lifecycle scope, so it stops when the view is
        // destroyed and starts again with the next view.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.searchHistoryFlow.collect {
                adapter.updateData(it)
                // The tip header is only shown while there is history to display
                binding.flTip.visibility = if (it.isNotEmpty()) View.VISIBLE else View.GONE
            }
        }
    }


    /**
     * Receives the text of the history item the user tapped.
     */
    interface ISearchHistoryHost {
        fun onApply(searchContent: String)
    }

    class SearchUserHistoryViewHolder(var textView: TextView) :
        RecyclerView.ViewHolder(textView) {

        fun bind(keyword: String?) {
            textView.text = keyword
        }
    }

    class SearchUserHistoryAdapter(val searchHistoryHost: ISearchHistoryHost?) :
        RecyclerView.Adapter<SearchUserHistoryViewHolder>(
    ) {
        /**
         * The adapter owns this list; updateData replaces its contents, and the click listener
         * reads from it when a tap happens.
         */
        val data = mutableListOf<String>()

        override fun onCreateViewHolder(
            parent: ViewGroup,
            viewType: Int,
        ): SearchUserHistoryViewHolder {
            // Item views are built in code rather than inflated, so all styling for a chip lives
            // in this block.
            val view = AppCompatTextView(parent.context).apply {
                gravity = Gravity.CENTER
                setTextColor(0xFF33353B.toInt())
                paint.isFakeBoldText = true
                setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14f)
                setPadding(
                    DimensionUtil.dip2px(20f),
                    0,
                    DimensionUtil.dip2px(20f),
                    0
                )
                background = GradientDrawable().apply {
                    setColor(0x33FFFFFF)
                    setStroke(1.toDp(), 0x66666666)
                    cornerRadius = 16.toDp().toFloat()
                }
            }
            val viewHolder = SearchUserHistoryViewHolder(view)
            // Set once per holder, and the position is looked up at click time, so a recycled
            // holder reports the item it currently shows.
            view.setOnClickListener {
                searchHistoryHost?.onApply(data[viewHolder.absoluteAdapterPosition])
            }
            // The right and bottom margins space chips apart horizontally and between rows.
            view.layoutParams = ViewGroup.MarginLayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                DimensionUtil.dip2px(32f)
            ).apply {
                rightMargin = DimensionUtil.dip2px(12f)
                bottomMargin = DimensionUtil.dip2px(12f)
            }
            return viewHolder
        }

        override fun onBindViewHolder(holder: SearchUserHistoryViewHolder, position: Int) {
            holder.bind(data[position])
        }

        override fun getItemCount(): Int {
            return data.size
        }

        /**
         * A null list counts as empty, so updateData(null) leaves zero items. Clearing and then
         * copying keeps the caller's list separate from the adapter's.
         */
        fun updateData(data: List<String>?) {
            this.data.clear()
            this.data.addAll(data ?: listOf())
            // Redraws all items, because no per-item diff is computed.
            notifyDataSetChanged()
        }
    }

    companion object {

    }
}

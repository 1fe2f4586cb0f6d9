/*
 * Shows saved search terms as chips in a flexbox list, with a delete icon that asks the view model
 * to clear the history. Each value from the view model's flow replaces the adapter's list and sets
 * whether flTip is visible. Tapping a chip passes its text to an ISearchHistoryHost obtained
 * through FragmentHelper.findInstanceParent. The adapter builds each chip view in code rather than
 * inflating a layout.
 */
package com.valrinor.hsprofile.fragment

import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import com.valrinor.hsprofile.R
import com.valrinor.hsprofile.databinding.FragmentSearchUserHistoryBinding
import com.valrinor.hsprofile.model.SearchUserViewModel
import com.talvario.android.binding.FragmentViewBindingDelegate
import com.talvario.android.common.onClick
import com.talvario.android.common.toDp
import com.talvario.base.components.BaseFragment
import com.talvario.base.utils.FragmentHelper
import com.talvario.layoutmanager.DesignerFlexBoxLayoutManager
import com.talvario.utils.DimensionUtil
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch

class SearchUserHistoryFragment : BaseFragment(R.layout.fragment_search_user_history) {
    companion object {
        @JvmStatic
        fun newInstance(): SearchUserHistoryFragment {
            return SearchUserHistoryFragment()
        }
    }
    
    val binding: FragmentSearchUserHistoryBinding by FragmentViewBindingDelegate(this, FragmentSearchUserHistoryBinding::class.java)
    
    val viewModel: SearchUserViewModel by viewModels()
    
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // This only calls the view model. The chips change only when the flow collector below
        // receives a new list.
        binding.ivSearchUserHistoryDelete.onClick {
            viewModel.clearSearchHistory()
        }
        binding.rvSearchUserHistory.layoutManager = DesignerFlexBoxLayoutManager(requireContext())
        // The adapter accepts a null host, in which case tapping a chip does nothing.
        val searchUserHistoryAdapter = SearchUserHistoryAdapter(FragmentHelper.findInstanceParent(this, ISearchHistoryHost::class.java))
        binding.rvSearchUserHistory.adapter = searchUserHistoryAdapter
        // Collection runs in the view's lifecycleScope, so it ends with this view and starts again
        // when the view is recreated.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.flow.collect {
                searchUserHistoryAdapter.updateData(it)
                // flTip is visible only while at least one entry exists. For example, it is hidden
                // for an empty list.
                binding.flTip.isVisible = it.isNotEmpty()
            }
        }
    }
    
    /**
     * Keeps its own list in data, which updateData replaces as a whole. Positions index into data
     * directly.
     */
    class SearchUserHistoryAdapter(private val searchHistoryHost: ISearchHistoryHost?) : RecyclerView.Adapter<SearchUserHistoryViewHolder>() {
        val data: MutableList<String> = ArrayList()
        
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SearchUserHistoryViewHolder {
            val appCompatTextView: AppCompatTextView = AppCompatTextView(parent.context)
            appCompatTextView.gravity = Gravity.CENTER
            appCompatTextView.setTextColor(0xff33353b.toInt())
            appCompatTextView.paint.isFakeBoldText = true
            appCompatTextView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14f)
            appCompatTextView.setPadding(DimensionUtil.dip2px(20f), 0, DimensionUtil.dip2px(20f), 0)
            appCompatTextView.background = GradientDrawable().apply {
                setColor(0x33FFFFFF.toInt())
                setStroke((1).toDp(), 0x66666666.toInt())
                cornerRadius = 16.toDp().toFloat()
            }
            // The fixed 32dp height and the 12dp right and bottom margins space the chips as the
            // flexbox layout wraps them into rows.
            appCompatTextView.layoutParams = ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, DimensionUtil.dip2px(32f)).apply {
                rightMargin = DimensionUtil.dip2px(12f)
                bottomMargin = DimensionUtil.dip2px(12f)
            }
            val searchUserHistoryViewHolder = SearchUserHistoryViewHolder(appCompatTextView)
            // The position is read when the click happens, not captured here, because a recycled
            // holder shows different entries over time.
            appCompatTextView.setOnClickListener {
                searchHistoryHost?.onApply(data[searchUserHistoryViewHolder.absoluteAdapterPosition])
            }
            return searchUserHistoryViewHolder
        }
        
        override fun onBindViewHolder(holder: SearchUserHistoryViewHolder, position: Int) {
            holder.bind(data[position])
        }
        
        override fun getItemCount(): Int {
            return data.size
        }
        
        /**
         * A null argument is treated as an empty list, so data ends up empty. notifyDataSetChanged
         * redraws every row because no diff is computed.
         */
        fun updateData(data: List<String>?) {
            this.data.clear()
            if (data != null) {
                this.data.addAll(data)
            }
            notifyDataSetChanged()
        }
    }
    
    class SearchUserHistoryViewHolder(var textView: TextView) : RecyclerView.ViewHolder(textView) {
        fun bind(s: String?) {
            textView.text = s
        }
    }
    
    /**
     * Receives the text of a tapped history entry through onApply.
     */
    interface ISearchHistoryHost {
        fun onApply(searchContent: String)
    }
}

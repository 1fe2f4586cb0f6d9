/*
 * Lists selectable contests in a paging list where a tap toggles a single selection. On a tap, the
 * adapter callback sends the contest's id to the view model and its JSON to a callback, or sends
 * "empty" and null when the row was already selected. That callback lives in the companion and is
 * set by newInstance. Each instance remembers the callback that was current when it was
 * constructed, so onDestroy clears only its own.
 */
package com.valrinor.hstoolv2.publish.fragment

import android.os.Bundle
import android.view.View
import com.talvario.android.common.savedStateViewModels
import com.alibaba.fastjson.JSONObject
import com.allemex.businessimpl.common.mvi.view.BasePagingFragment
import com.valrinor.hstoolv2.publish.adapter.SelectableContestAdapter
import com.valrinor.hstoolv2.publish.model.SelectableContest
import com.valrinor.hstoolv2.publish.viewmodel.SelectableContestViewModel
import com.talvario.android.common.fitPad
import com.talvario.android.common.toJSON

class SelectableContestListFragment : BasePagingFragment<SelectableContest>() {

    override val viewModel: SelectableContestViewModel by savedStateViewModels()

    /**
     * Read when the instance is created; onDestroy compares against it to tell whether a later
     * newInstance has replaced the shared callback.
     */
    private val boundOnSelect = onSelect

    override val pagingAdapter = SelectableContestAdapter {
        // A tap on a row that is already selected clears the selection.
        if (it.selected) {
            viewModel.select("empty")
            onSelect?.invoke(null)
        } else {
            viewModel.select(it.contest.id.toString())
            // The safe cast turns a result that is not a JSONObject into null.
            onSelect?.invoke(it.contest.toJSON() as? JSONObject)
        }

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewBinding.smartRefreshLayout.setEnableRefresh(false)
        // With no item animator, rows rebound after a selection change update without animation.
        viewBinding.recyclerView.itemAnimator = null
        viewBinding.recyclerView.fitPad()
    }

    override fun onDestroy() {
        super.onDestroy()
        // The identity check leaves a newer callback from another newInstance in place, and a
        // configuration change keeps the callback for the recreated fragment.
        if (onSelect === boundOnSelect && activity?.isChangingConfigurations != true) {
            onSelect = null
        }
    }

    companion object {

        /**
         * Held in the companion, so every instance shares one callback and the last newInstance
         * call wins. It is cleared in onDestroy of an instance holding it, unless the configuration is changing.
         */
        private var onSelect: ((JSONObject?) -> Unit)? = null

        fun newInstance(toolVersion: String?, selected: String?, onSelect: ((JSONObject?) -> Unit)): SelectableContestListFragment {
            this.onSelect = onSelect
            val fragment = SelectableContestListFragment()
            val bundle = Bundle()
            // A null toolVersion still gives a one-element list, holding null.
            bundle.putStringArrayList("toolVersion", arrayListOf(toolVersion))
            bundle.putString("selectedId", selected)
            fragment.arguments = bundle
            return fragment
        }
    }

}

/*
 * Runs a search screen that combines a text field, a list of pre-search suggestions, a history
 * panel and a four-tab result pager. Each text edit goes to viewModel.onPreSearch. A search starts
 * from the keyboard action, from a SearchEvent on the bus, or from the history host's onApply, and
 * each of these calls viewModel.doSearch. Every key emitted by viewModel.searchKeyFlow is pushed
 * to each ContentListFragment and copied into SEARCH_KEY. uiStateflow then decides which of the
 * three panels is shown.
 */
package com.valrinor.search

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.activity.viewModels
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.paging.PagingData
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.allemex.businessimpl.common.bus.HSBus
import com.valrinor.search.databinding.ActivitySearchMainBinding
import com.valrinor.search.model.HideSearchInputEvent
import com.valrinor.search.model.SearchEvent
import com.valrinor.search.model.SearchUIStatus
import com.valrinor.search.view.ContentListAdapter
import com.valrinor.search.view.ContentListFragment
import com.valrinor.search.view.SearchHistoryFragment
import com.valrinor.search.viewmodels.SearchMainViewModel
import com.lxj.xpopup.util.KeyboardUtils
import com.talvario.android.common.layoutLinear
import com.talvario.android.common.onClick
import com.talvario.android.common.stringRes
import com.talvario.base.components.BaseActivity
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.filterIsInstance

class SearchMainActivity : BaseActivity(), SearchHistoryFragment.ISearchHistoryHost {
    companion object {
        /**
         * Static and shared across instances, with two writers: the TextWatcher stores the trimmed
         * text and searchKeyFlow stores its emissions, so whichever wrote last wins.
         */
        var SEARCH_KEY = ""
    }

    val viewModel by viewModels<SearchMainViewModel>()
    /**
     * The first access also calls setContentView, so the layout is attached when onCreate first
     * touches binding.
     */
    val binding: ActivitySearchMainBinding by lazy {
        ActivitySearchMainBinding.inflate(layoutInflater).also {
            setContentView(it.root)
        }
    }

    val preSearchAdapter = ContentListAdapter(0)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Tab fragments restored by the pager skip createFragment, so they get the key collector here.
        supportFragmentManager.fragments.filterIsInstance<ContentListFragment>().forEach { fragment ->
            fragment.lifecycleScope.launch {
                viewModel.searchKeyFlow.collect {
                    // Each key waits here until its fragment is resumed, so pager tabs that are
                    // off screen only update once they are shown.
                    fragment.lifecycleScope.launchWhenResumed {
                        fragment.update(it)
                    }
                }
            }
        }
        lifecycleScope.launch {
            viewModel.searchKeyFlow.collect {
                SEARCH_KEY = it
            }
        }

        binding.imgBack.onClick {
            finish()
        }

        binding.etSearch.requestFocus()
        // Focus returning, for example after HideSearchInputEvent cleared it, reruns pre-search
        // with the current text.
        binding.etSearch.setOnFocusChangeListener { _, hasFocus ->
            if (hasFocus) {
                viewModel.onPreSearch(binding.etSearch.text.toString())
            }
        }
        binding.etSearch.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                binding.ivClear.visibility = if (!s.isNullOrBlank()) View.VISIBLE else View.GONE
                // The text is trimmed before it is stored and sent, so "  chair " becomes "chair".
                SEARCH_KEY = s.toString().trim()
                viewModel.onPreSearch(s.toString().trim())
            }

        })

        binding.ivClear.onClick {
            // Clearing the text goes through afterTextChanged, which hides this button and runs
            // pre-search with "".
            binding.etSearch.setText("")
        }

        binding.preSearchList.apply {
            layoutLinear()
            itemAnimator = null
            adapter = preSearchAdapter
        }


        binding.etSearch.setOnEditorActionListener { v, actionId, event ->
            val searchParam = binding.etSearch.text.toString()
            // Returns true only when the query is not blank; otherwise the editor's default
            // handling runs. The query passed to doSearch is not trimmed.
            if (!searchParam.isBlank()) {
                viewModel.doSearch(searchParam)
                return@setOnEditorActionListener true
            }
            false
        }

        binding.viewpager.adapter = object : FragmentStateAdapter(this) {
            override fun getItemCount(): Int {
                // The count of four must match the four titles passed to setUpWithViewPager2.
                return 4
            }

            // Search type per tab: design, designer, contest, hashtag
            override fun createFragment(position: Int): Fragment {
                return when (position) {
                    0 -> contentListFragment(6)
                    1 -> contentListFragment(2)
                    2 -> contentListFragment(4)
                    3 -> contentListFragment(3)
                    else -> contentListFragment(6)
                }
            }
        }

        binding.tabLayout.setUpWithViewPager2(
            binding.viewpager,
            arrayOf(
                stringRes(R.string.search_result_design),
                stringRes(R.string.search_result_designer),
                stringRes(R.string.search_result_contest),
                stringRes(R.string.search_result_hashTag)
            )
        )

        lifecycleScope.launch {
            HSBus.busImpl.bus.filterIsInstance<HideSearchInputEvent>().collect {
                // Focus is cleared after the keyboard is hidden; the focus listener then sees
                // hasFocus as false and does not run pre-search.
                KeyboardUtils.hideSoftInput(binding.etSearch)
                binding.etSearch.clearFocus()
            }
        }


        lifecycleScope.launch {
            viewModel.preSearchFlow.collect {
                // Each emitted list replaces the suggestions as a fixed, non-paged PagingData.
                preSearchAdapter.submitData(PagingData.from(it))
            }
        }

        lifecycleScope.launch {
            HSBus.busImpl.bus.filterIsInstance<SearchEvent>().collectLatest {
                // Bus search events take the same path as a pick from the history list.
                onApply(it.searchKey)
            }
        }

        lifecycleScope.launch {
            viewModel.uiStateflow.collect {
                // Each of the three statuses shows exactly one panel; any other status hides all
                // three.
                binding.searchHistory.visibility = if (it.status == SearchUIStatus.HISTORY) View.VISIBLE else View.GONE
                binding.searchResultGroup.visibility = if (it.status == SearchUIStatus.SEARCH_RESULT) View.VISIBLE else View.GONE
                binding.preSearchList.visibility = if (it.status == SearchUIStatus.PRE_SEARCH) View.VISIBLE else View.GONE
            }
        }
    }

    /**
     * Builds a tab with SEARCH_TYPE in its arguments. The key collector runs in the fragment's own
     * scope, so it stops when the fragment is destroyed.
     */
    fun contentListFragment(type: Int): Fragment {
        return ContentListFragment.newInstance(Bundle().apply {
            putInt("SEARCH_TYPE", type)
        }).apply {
            lifecycleScope.launch {
                this@SearchMainActivity.viewModel.searchKeyFlow.collect {
                    lifecycleScope.launchWhenResumed {
                        update(it)
                    }
                }
            }
        }

    }

    override fun onApply(searchContent: String) {
        searchContent?.let {
            // setText triggers the TextWatcher first, which updates SEARCH_KEY and runs
            // pre-search; doSearch then runs with the same string.
            binding.etSearch.setText(it)
            viewModel.doSearch(it)
        }
    }
}

/*
 * Shows paged user search results in a list. newInstance stores the search key in the arguments,
 * and the view model factory receives those arguments, so the key reaches the view model's saved
 * state. refresh later swaps the key and reloads the adapter.
 */
package com.valrinor.hsprofile.fragment

import android.os.Bundle
import androidx.fragment.app.createViewModelLazy
import androidx.lifecycle.SavedStateViewModelFactory
import com.allemex.businessimpl.common.mvi.view.BasePagingFragment
import com.valrinor.hsprofile.adapter.UserListPagingAdapter
import com.valrinor.hsprofile.model.UserItemUiState

class SearchUserResultListFragment : BasePagingFragment<UserItemUiState>(){
    // Factory receives the fragment arguments so the view model can read "searchKey" from its SavedStateHandle
    override val viewModel: SearchUserResultViewModel by createViewModelLazy(
        SearchUserResultViewModel::class,
        { viewModelStore },
        factoryProducer = { SavedStateViewModelFactory(null, this, arguments) }
    )
    override val pagingAdapter: UserListPagingAdapter = UserListPagingAdapter()

    companion object {
        @JvmStatic
        fun newInstance(searchKey: String): SearchUserResultListFragment {
            val fragment = SearchUserResultListFragment()
            val bundle = Bundle()
            bundle.putString("searchKey", searchKey)
            fragment.arguments = bundle
            return fragment
        }
    }

    /**
     * The key must be set before the adapter refresh, because each page request reads the key's
     * current value when it is built.
     */
    fun refresh(newSearchKey: String) {
        viewModel.searchKey.value = newSearchKey
        pagingAdapter.refresh()
    }
}

/*
 * Shows a paged user list whose view model is seeded from the fragment arguments, and passes the
 * list's total size to the host activity's title; create it through newInstance so the user id is
 * in those arguments.
 */
package com.valrinor.hsprofile.fragment

import android.os.Bundle
import android.view.View
import androidx.fragment.app.createViewModelLazy
import androidx.lifecycle.SavedStateViewModelFactory
import androidx.lifecycle.lifecycleScope
import com.allemex.businessimpl.common.mvi.view.BasePagingFragment
import com.valrinor.hsprofile.activity.FollowerUserListActivity
import com.valrinor.hsprofile.adapter.UserListPagingAdapter
import com.valrinor.hsprofile.model.FollowerUserListViewModel
import com.valrinor.hsprofile.model.UserItemUiState
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch

class FollowerUserListFragment : BasePagingFragment<UserItemUiState>() {
    /**
     * The factory uses the fragment arguments as default state, so the "__userId" entry appears in
     * the view model's SavedStateHandle.
     */
    private val viewModelLazy = createViewModelLazy(
        FollowerUserListViewModel::class,
        { viewModelStore },
        factoryProducer = {
            SavedStateViewModelFactory(
                null, this, arguments
            )
        })

    private val pagingAdapterLazy = lazy {
        UserListPagingAdapter()
    }

    companion object {
        fun newInstance(uid: String): FollowerUserListFragment {
            val fragment = FollowerUserListFragment()
            val args = Bundle()
            args.putString("__userId", uid)
            fragment.arguments = args
            return fragment
        }
    }

    override val viewModel: FollowerUserListViewModel
        get() = viewModelLazy.value

    override val pagingAdapter: UserListPagingAdapter
        get() = pagingAdapterLazy.value

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A null animator turns off item change animations.
        viewBinding.recyclerView.itemAnimator = null
        // Collection stops when the view is destroyed; if the host is another activity, the cast
        // yields null and each count is ignored.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.totalSize.collect {
                (activity as? FollowerUserListActivity)?.refreshTitle(it)
            }
        }
    }
}

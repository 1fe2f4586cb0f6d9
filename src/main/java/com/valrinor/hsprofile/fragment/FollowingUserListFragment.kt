/*
 * Shows a paged list of the users that a given user follows, on top of the shared paging fragment
 * base. The view model's total-size flow is passed to the host activity when that activity is a
 * FollowingUserListActivity. For the signed-in user's own list, while that size is zero, the
 * fragment listens for follow-list change events and refreshes the adapter on each one.
 */
package com.valrinor.hsprofile.fragment

import android.os.Bundle
import android.view.View
import androidx.lifecycle.lifecycleScope
import com.allemex.businessimpl.common.mvi.view.BasePagingFragment
import com.valrinor.hsprofile.UserProfileManager
import com.valrinor.hsprofile.activity.FollowingUserListActivity
import com.valrinor.hsprofile.adapter.UserListPagingAdapter
import com.valrinor.hsprofile.model.FollowingUserListViewModel
import com.valrinor.hsprofile.model.UserItemUiState
import com.valrinor.hsprofile.widget.FollowingListEmptyUIKit
import com.valrinor.hsprofileapi.IHSProfileApi
import com.talvario.android.common.ApiCenter
import com.talvario.android.common.savedStateViewModels
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

class FollowingUserListFragment: BasePagingFragment<UserItemUiState>() {
    companion object {
        fun newInstance(uid: String): FollowingUserListFragment {
            val fragment = FollowingUserListFragment()
            val bundle = Bundle()
            // The user id is stored under the "__userId" key in the arguments bundle, which the
            // system keeps when it recreates the fragment.
            bundle.putString("__userId", uid)
            fragment.arguments = bundle
            return fragment
        }
    }

    override val viewModel: FollowingUserListViewModel by savedStateViewModels()

    override val pagingAdapter: UserListPagingAdapter by lazy { UserListPagingAdapter() }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // With no item animator, refreshed rows are redrawn without change or move animations.
        viewBinding.recyclerView.itemAnimator = null
        viewBinding.loadingView.setEmptyUIKit(FollowingListEmptyUIKit())
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.totalSize.collect {
                // The activity is copied into a local value so that the type check below can
                // smart-cast it, which a property getter does not allow.
                val activity = activity
                if (activity is FollowingUserListActivity) {
                    activity.refreshTotalSize(it)
                }
            }
        }

        if (UserProfileManager.getInstance().isMySelf(viewModel.uid)) {
            viewLifecycleOwner.lifecycleScope.launch {
                // While the own following list is empty, reload it whenever a follow changes
                viewModel.totalSize.collectLatest {
                    // Because collectLatest cancels the previous block on each new value, the
                    // change listener only runs while the latest size is 0; for example, sizes 0
                    // then 3 start the listener and then cancel it.
                    if (it == 0) {
                        val followListChangeFlow = (ApiCenter.apiMap[IHSProfileApi::class.java] as IHSProfileApi)
                            .followListChangeEvent(viewLifecycleOwner)
                        followListChangeFlow.collect {
                            // Each change event reloads the list from the start, and a non-zero
                            // total from that reload stops the listener.
                            pagingAdapter.refresh()
                        }
                    }
                }
            }
        }
    }
}

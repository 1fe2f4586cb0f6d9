/*
 * Shows one user's draft designs as a paged list, with the user id passed in the fragment
 * arguments by newInstance. The adapter reads that id back from the arguments. An optional
 * enclosing IDesignWorkContainer supplies the loading background, the empty-state UI and a reset
 * hook. After the base fragment sets up the view, onViewCreated styles the loading view, makes the
 * empty state open the design function selector, and collects the adapter's load state while the
 * view is started.
 */
package com.valrinor.hsprofile.fragment

import com.talvario.commonview.interf.IEmptyUIKit
import android.graphics.Color
import android.os.Bundle
import android.view.View
import com.talvario.android.common.savedStateViewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.allemex.businessimpl.common.mvi.view.BasePagingFragment
import com.allemex.businessimpl.paging.collectLoadState
import com.valrinor.hsdesignapi.IHSDesignRoomApi
import com.valrinor.hsdesignapi.model.DesignFunctionSelectorUtParams
import com.valrinor.hsprofile.adapter.DraftListPagingAdapter
import com.valrinor.hsprofile.model.DraftListViewModelKt
import com.valrinor.hsprofile.state.UserDesignItemUiState
import com.valrinor.hsprofile.utils.MyProfileGuider
import com.valrinor.hsprofileapi.widget.IDesignWorkContainer
import com.talvario.android.common.ApiCenter
import com.talvario.android.common.fitPad
import com.talvario.base.utils.FragmentHelper
import com.talvario.commonview.CommonWidgetManager
import kotlinx.coroutines.launch

class UserDraftListFragment : BasePagingFragment<UserDesignItemUiState>() {
    companion object {
        /**
         * The key "uid" must match the one the adapter's supplier reads below, or the lookup finds
         * nothing.
         */
        fun newInstance(uid: String) = UserDraftListFragment().apply {
            arguments = Bundle().apply {
                putString("uid", uid)
            }
        }
    }

    override val viewModel: DraftListViewModelKt by savedStateViewModels()

    override val pagingAdapter: DraftListPagingAdapter by lazy {
        // The adapter gets a function, not a value, so the uid is read from the arguments each
        // time it is called; an empty string is the fallback when there are no arguments.
        DraftListPagingAdapter { arguments?.getString("uid") ?: "" }
    }

    val designWorkContainer: IDesignWorkContainer? by lazy {
        // Null when no enclosing IDesignWorkContainer is found, in which case the view uses white
        // and the default empty kit, and the reset calls do nothing.
        FragmentHelper.findInstanceParent(this, IDesignWorkContainer::class.java)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(viewBinding) {
            recyclerView.fitPad()
            smartRefreshLayout.setEnableRefresh(true)
            loadingView.setBackgroundColor(designWorkContainer?.backgroundColor ?: Color.WHITE)
            loadingView.setEmptyUIKit(
                designWorkContainer?.getDesignWorkEmptyUIKit(false) as? IEmptyUIKit
                    ?: CommonWidgetManager.defaultEmptyKit()
            )
            // Empty state opens the design function selector
            loadingView.setEmptyListener {
                // Navigation happens only while the fragment is attached to an activity.
                activity?.let {
                    (ApiCenter.apiMap.get(IHSDesignRoomApi::class.java) as IHSDesignRoomApi).getRoomListNavController(
                        it
                    ).navFunctionAggregation(DesignFunctionSelectorUtParams("profile"))
                }
            }
        }
        viewLifecycleOwner.lifecycleScope
            .launch {
                // Collection runs only while the view is at least STARTED and restarts when it
                // returns there, so no callback fires for a stopped view.
                viewLifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                    pagingAdapter.collectLoadState(
                        {
                        },
                        {
                            // The second callback runs the guider check, and the last two both
                            // reset the container.
                            MyProfileGuider.getInstance().check()
                        },
                        {
                            designWorkContainer?.reset()
                        },
                        {
                            designWorkContainer?.reset()
                        })
                }
            }
    }
}

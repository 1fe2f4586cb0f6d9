/*
 * Shows a paged, two-column list of empty rooms whose data comes from the view model and whose
 * paging adapter is supplied to the base paging fragment. Tapping a room either opens a start
 * dialog or a purchase page, depending on VIP status and the room's pay type. After each refresh
 * the list jumps back to the top. Parent fragments can supply the tool conductor and navigation
 * controller, and parents can also scroll or refresh the list through IRefreshable.
 */
package com.valrinor.hsdesign.mvi.view

import android.os.Bundle
import android.view.View
import androidx.fragment.app.createViewModelLazy
import androidx.lifecycle.SavedStateViewModelFactory
import androidx.lifecycle.lifecycleScope
import androidx.paging.LoadState
import com.allemex.businessimpl.common.mvi.view.BasePagingFragment
import com.allemex.businessimpl.paging.LoadingShowStrategy
import com.allemex.businessimpl.paging.bindToPagingLoadStates
import com.allemex.businessimpl.track.firebase.AnalyticsUtils
import com.valrinor.hsdesign.dialog.StartWithEmptyRoomDialog
import com.valrinor.hsdesign.interf.IToolV2Conductor
import com.valrinor.hsdesign.interf.impl.DefaultToolV2Conductor
import com.valrinor.hsdesign.mvi.view.adapter.EmptyRoomListAdapter
import com.valrinor.hsdesign.mvi.view.state.RoomItemUiState
import com.valrinor.hsdesign.mvi.view.viewmodel.EmptyRoomSubFlowViewModel
import com.valrinor.hsdesignapi.interf.IRoomListNavController
import com.valrinor.hsprofileapi.IHSProfileApi
import com.talvario.android.common.ApiCenter
import com.talvario.android.common.layoutWaterfall
import com.talvario.base.features.IRefreshable
import com.talvario.base.utils.FragmentHelper
import com.taobao.android.nav.Nav
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.distinctUntilChangedBy
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.launch

/**
 * 空房间列表
 */
class EmptyRoomListFragment : BasePagingFragment<RoomItemUiState>(), IRefreshable {
    /**
     * The saved-state factory receives the fragment's arguments as default state, so the view
     * model can see the same bundle that newMix fills.
     */
    override val viewModel: EmptyRoomSubFlowViewModel by createViewModelLazy(
        EmptyRoomSubFlowViewModel::class,
        { this.viewModelStore },
        factoryProducer = { SavedStateViewModelFactory(null, this, arguments) }
    )

    /**
     * Stays empty until onViewCreated, where it is read back from the arguments, or becomes null
     * if none are set. Room clicks pass it on to the dialog.
     */
    var contestId: String? = ""

    companion object {

        fun newInstance(): EmptyRoomListFragment =
            EmptyRoomListFragment()


        fun newMix(
            contestId: String?
        ): EmptyRoomListFragment {
            return newInstance().apply {
                val args = Bundle().apply {
                    putSerializable("CONTEST_ID", contestId)
                }
                arguments = args
            }
        }

    }

    /**
     * Uses the nearest parent implementing IToolV2Conductor, or falls back to a default built from
     * the hosting activity.
     */
    val toolV2Conductor by lazy {
        FragmentHelper.findInstanceParent(this, IToolV2Conductor::class.java)
            ?: DefaultToolV2Conductor(this.activity)
    }

    /**
     * Null when no parent implements the interface, in which case the dialog's completion callback
     * does nothing.
     */
    val navController: IRoomListNavController? by lazy {
        FragmentHelper.findInstanceParent(this, IRoomListNavController::class.java)
    }

    override val pagingAdapter: EmptyRoomListAdapter by lazy {
        EmptyRoomListAdapter(
            {
                val profileApi =
                    ApiCenter.apiMap[IHSProfileApi::class.java] as IHSProfileApi
                // Rooms with a pay type other than 1 are open to everyone, and VIP users may open
                // any room. Only a non-VIP user tapping a room with pay type 1 is sent to
                // purchase.
                if (profileApi.getMyProfileIsVip() || it.payType != 1) {
                    if (context != null) {
                        StartWithEmptyRoomDialog.show(context!!, it, contestId) {
                            navController?.navExit()
                        }
                    }
                } else {
                    // Navigation exceptions are caught and ignored, so the tap simply has no
                    // effect.
                    try {
                        val arg =
                            "path=room_list_paid_room"
                        Nav.from(context).toUri("appscheme://m.sample-design.example/purchase?$arg")
                    } catch (e: Exception) {
                    }
                }
            },
            {
                // Exposure events are tagged with the source page reported by the conductor.
                AnalyticsUtils.getInstance().trackExposureEvent(
                    "room_list", "room_list",
                    mapOf("source_page" to toolV2Conductor.sourcePage())
                )
            }
        )

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        contestId = arguments?.getString("CONTEST_ID")
        viewBinding.recyclerView.run {
            layoutWaterfall(2)
            itemAnimator = null
        }
        viewBinding.loadingView.run {
            setBackgroundColor(0xfff2f2f2.toInt())
            // Drives the loading view from the adapter's load states, following the WhenNotCache
            // strategy.
            bindToPagingLoadStates(
                viewLifecycleOwner.lifecycleScope,
                pagingAdapter,
                LoadingShowStrategy.WhenNotCache
            )
        }

        viewLifecycleOwner.lifecycleScope.apply {
            launch {
                // Because distinctUntilChangedBy runs before the filter, a Loading to NotLoading
                // change scrolls once. Repeated identical refresh states do not scroll again.
                pagingAdapter
                    .loadStateFlow
                    .distinctUntilChangedBy { it.refresh }
                    .filter { it.refresh != LoadState.Loading }
                    .collect {
                        viewBinding.recyclerView.scrollToPosition(0)
                    }
            }
            launch {
                pagingAdapter
                    .onPagesUpdatedFlow
                    .collect {
                        // Lists with fewer than 20 items are fully rebound after every page
                        // update.
                        if (pagingAdapter.itemCount < 20) {
                            pagingAdapter.notifyDataSetChanged()
                        }
                    }
            }
        }
    }

    override fun scrollToTop() {
        viewBinding.recyclerView.scrollToPosition(0)
    }

    override fun refresh() {
        pagingAdapter.refresh()
    }

}

/*
 * Shows a paged list of rooms for one room type. Clicks and exposures on list items are sent as
 * analytics events, and a clicked room's id is routed to a tool conductor. The factory stores the
 * room type in the fragment arguments. The conductor is resolved lazily from a parent that
 * implements IToolV1Conductor, or else built as a default from the activity.
 */
package com.valrinor.hsdesign.mvi.view

import android.os.Bundle
import android.view.View
import com.talvario.android.common.savedStateViewModels
import com.allemex.businessimpl.common.mvi.view.BasePagingFragment
import com.allemex.businessimpl.track.firebase.AnalyticsUtils
import com.valrinor.hsdesign.interf.IToolV1Conductor
import com.valrinor.hsdesign.interf.impl.DefaultToolV1Conductor
import com.valrinor.hsdesign.mvi.view.adapter.EmptyRoomV1ListAdapter
import com.valrinor.hsdesign.mvi.view.state.RoomItemUiState
import com.valrinor.hsdesign.mvi.view.viewmodel.EmptyRoomV1PagingViewModel
import com.talvario.base.utils.FragmentHelper

class EmptyRoomV1PagingFragment : BasePagingFragment<RoomItemUiState>() {

    companion object {
        /**
         * Puts roomType into the arguments under "__KEY_ROOM_TYPE"; this class never reads it back
         * itself.
         */
        fun newInstance(roomType: String): EmptyRoomV1PagingFragment {
            return EmptyRoomV1PagingFragment().apply {
                val bundle = Bundle()
                bundle.putString("__KEY_ROOM_TYPE", roomType)
                arguments = bundle
            }
        }
    }

    override val viewModel: EmptyRoomV1PagingViewModel by savedStateViewModels()

    /**
     * Built on first use, which is a click or exposure callback, so the fragment is already
     * attached by then.
     */
    val toolV1Conductor: IToolV1Conductor by lazy {
        FragmentHelper.findInstanceParent(this, IToolV1Conductor::class.java) ?: DefaultToolV1Conductor(activity)
    }

    override val pagingAdapter: EmptyRoomV1ListAdapter by lazy {
        // A click sends the room id and source page before navigating to that room. An exposure
        // sends only the source page.
        EmptyRoomV1ListAdapter(onClick = {
            AnalyticsUtils.getInstance().trackClickEvent(
                "design_room",
                "v1_list_click",
                mapOf(
                    "room_id" to it.id,
                    "source_page" to toolV1Conductor.sourcePage()
                )
            )
            toolV1Conductor.toEmptyV1(it.id)
        }, onExposure = {
            AnalyticsUtils.getInstance().trackExposureEvent(
                "design_room",
                "v1_list_browse",
                mapOf("source_page" to toolV1Conductor.sourcePage())
            )
        })
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewBinding.smartRefreshLayout.setEnableRefresh(false)
        // 0xFFF2F2F2 is a Long literal, because it exceeds Int range, so toInt() yields the opaque
        // light grey ARGB value.
        viewBinding.loadingView.setBackgroundColor(0xFFF2F2F2.toInt())
    }

}

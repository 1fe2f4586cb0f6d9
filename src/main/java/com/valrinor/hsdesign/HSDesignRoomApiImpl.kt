/*
 * Implements the room API by handing out the room list navigation controller for an activity and
 * opening a titled selector dialog of qualified designs.
 */
package com.valrinor.hsdesign

import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import com.allemex.businessimpl.common.HSSelectorDialog
import com.valrinor.hsdesign.mvi.view.QualifiedDesignListFragment
import com.valrinor.hsdesign.utils.RoomListNavController
import com.valrinor.hsdesignapi.IHSDesignRoomApi
import com.valrinor.hsdesignapi.interf.IRoomListNavController
import com.talvario.android.common.stringRes

class HSDesignRoomApiImpl : IHSDesignRoomApi {
    override fun getRoomListNavController(activity: FragmentActivity): IRoomListNavController {
        return RoomListNavController.get(activity)
    }

    /**
     * Starts the selector under the tag DESIGN_SELECTOR and returns the created dialog to the
     * caller.
     */
    override fun selectDesign(fm: FragmentManager): DialogFragment {
        return HSSelectorDialog
            .start(
                fm,
                stringRes(R.string.hs_feedback_select_revant_design),
                "DESIGN_SELECTOR"
            ) {
                // Supplies the dialog's content as a list fragment built with isAll set to true.
                QualifiedDesignListFragment.newInstance(isAll = true)
            }
    }
}

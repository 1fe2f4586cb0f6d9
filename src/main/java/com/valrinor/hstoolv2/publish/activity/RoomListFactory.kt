/*
 * Creates the room label list fragment shown inside a selector dialog, wiring it to a
 * RoomSelectedCallback that receives the activity, the current selection and that dialog.
 */
package com.valrinor.hstoolv2.publish.activity

import androidx.fragment.app.Fragment

import com.allemex.businessimpl.common.HSSelectorDialog
import com.valrinor.hstoolv2.publish.fragment.SelectableLabelListFragment
import com.valrinor.hstoolv2.publish.model.LabelResponseBean

class RoomListFactory(
    private val selected: LabelResponseBean.LabelBean?,
    private val activity: WebEditActivity
) : (HSSelectorDialog) -> Fragment {
    /**
     * The same selected bean goes to both the fragment and the callback, and the callback uses it
     * only for event tracking.
     */
    override fun invoke(dialog: HSSelectorDialog): Fragment =
        SelectableLabelListFragment.newInstance(
            "designRoomType",
            selected,
            RoomSelectedCallback(activity, selected, dialog)
        )
}

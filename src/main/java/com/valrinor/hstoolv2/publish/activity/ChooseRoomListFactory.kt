/*
 * Builds the room-type list fragment shown inside an HSSelectorDialog. It wires in a
 * ChooseRoomResultHandler that receives the same dialog and selection, so the handler can close
 * the dialog after a pick.
 */
package com.valrinor.hstoolv2.publish.activity

import androidx.fragment.app.Fragment
import com.allemex.businessimpl.common.HSSelectorDialog
import com.valrinor.hstoolv2.publish.fragment.SelectableLabelListFragment
import com.valrinor.hstoolv2.publish.model.LabelResponseBean.LabelBean

class ChooseRoomListFactory(
    val selected: LabelBean?,
    val activity: PublishActivity,
) : (HSSelectorDialog) -> Fragment {
    override fun invoke(dialog: HSSelectorDialog): Fragment {
        // The current selection is passed along with the designRoomType key.
        val fragment = SelectableLabelListFragment.newInstance(
            "designRoomType",
            selected,
            ChooseRoomResultHandler(activity, selected, dialog)
        )
        return fragment
    }

}

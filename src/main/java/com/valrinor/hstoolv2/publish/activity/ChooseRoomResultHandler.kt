/*
 * Applies a room label chosen in the selector. The dialog closes only for a non-null pick, and the
 * view model records the choice, null included. A click event is then logged.
 */
package com.valrinor.hstoolv2.publish.activity

import com.allemex.businessimpl.common.HSSelectorDialog
import com.allemex.businessimpl.track.firebase.AnalyticsUtils
import com.valrinor.hstoolv2.publish.model.LabelResponseBean.LabelBean

class ChooseRoomResultHandler(
    val activity: PublishActivity,
    val selected: LabelBean?,
    val dialog: HSSelectorDialog
) : (LabelBean?) -> Unit {
    override fun invoke(it: LabelBean?) {
        it?.let {
            dialog.dismiss()
        }
        activity.viewModel.changeAfterLoad()
        activity.viewModel.chooseRoom(it)
        // The event carries the id of the label that was selected when the list opened, not the
        // new pick; nothing is logged if there was none.
        selected?.let { bean ->
            AnalyticsUtils.getInstance().trackClickEvent(
                "post", "click_room",
                bean.run { mapOf("tag_id" to id) }
            )
        }
    }

}

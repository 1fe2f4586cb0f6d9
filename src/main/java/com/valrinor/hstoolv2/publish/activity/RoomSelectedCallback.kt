/*
 * Handles a room label picked from the list: it closes the dialog on a real pick, hands the bean
 * to the view model, and logs a click event.
 */
package com.valrinor.hstoolv2.publish.activity

import com.allemex.businessimpl.common.HSSelectorDialog
import com.allemex.businessimpl.track.firebase.AnalyticsUtils
import com.valrinor.hstoolv2.publish.model.LabelResponseBean

class RoomSelectedCallback(
    private val activity: WebEditActivity,
    private val selected: LabelResponseBean.LabelBean?,
    private val dialog: HSSelectorDialog
) : (LabelResponseBean.LabelBean?) -> Unit {
    override fun invoke(bean: LabelResponseBean.LabelBean?) {
        // A null bean keeps the dialog open, but it still reaches chooseRoom below.
        bean?.let { dialog.dismiss() }
        activity.viewModel.changeAfterLoad()
        activity.viewModel.chooseRoom(bean)
        // The event uses the id of the label that was selected when the list opened, not the new
        // bean, and it is skipped when that label was null.
        selected?.let {
            AnalyticsUtils.getInstance()
                .trackClickEvent(
                    "post",
                    "click_room",
                    mapOf("tag_id" to it.id)
                )
        }
    }
}

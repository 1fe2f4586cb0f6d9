/*
 * Applies a style label chosen in the selector. The dialog closes only for a non-null pick, and
 * the view model records the choice, null included. A click event is then logged.
 */
package com.valrinor.hstoolv2.publish.activity

import com.allemex.businessimpl.common.HSSelectorDialog
import com.allemex.businessimpl.track.firebase.AnalyticsUtils
import com.valrinor.hstoolv2.publish.model.LabelResponseBean.LabelBean

class ChooseStyleResultHandler(
    val activity: PublishActivity,
    val selected: LabelBean?,
    val dialog: HSSelectorDialog
) : (LabelBean?) -> Unit {
    override fun invoke(it: LabelBean?) {
        it?.let {
            dialog.dismiss()
        }
        activity.viewModel.changeAfterLoad()
        activity.viewModel.chooseStyle(it)
        // The event carries the id of the previously selected label, not the new pick; no event
        // fires when nothing was selected before.
        selected?.let { bean ->
            AnalyticsUtils.getInstance().trackClickEvent(
                "post", "click_style",
                bean.run { mapOf("tag_id" to id) }
            )
        }
    }
}

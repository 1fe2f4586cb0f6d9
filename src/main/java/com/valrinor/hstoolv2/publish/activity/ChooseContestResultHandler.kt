/*
 * Handles the contest picked in the selector dialog. It notifies the view model, then closes the
 * dialog only when a contest came back. It then stores the result and rechecks whether publishing
 * is allowed.
 */
package com.valrinor.hstoolv2.publish.activity

import com.alibaba.fastjson.JSONObject
import com.allemex.businessimpl.common.HSSelectorDialog

class ChooseContestResultHandler(
    val activity: PublishActivity,
    val dialog: HSSelectorDialog
) : (JSONObject?) -> Unit {
    override fun invoke(it: JSONObject?) {

        activity.viewModel.changeAfterLoad()
        it?.let {
            dialog.dismissAllowingStateLoss()
        }
        // A null result still reaches updateContestInfo; only the dismissal is skipped for it.
        activity.viewModel.updateContestInfo(it)
        activity.viewModel.checkIfCanPublish()

    }

}

/*
 * Applies a contest picked from the list to the activity's view model, then asks the view model to
 * check again whether publishing is allowed.
 */
package com.valrinor.hstoolv2.publish.activity

import com.alibaba.fastjson.JSONObject
import com.allemex.businessimpl.common.HSSelectorDialog

class ContestSelectedCallback(
    private val activity: WebEditActivity,
    private val dialog: HSSelectorDialog
) : (JSONObject?) -> Unit {
    override fun invoke(contest: JSONObject?) {
        activity.viewModel.changeAfterLoad()
        // A null contest leaves the dialog open, but it is still passed to updateContestInfo
        // below.
        contest?.let { dialog.dismissAllowingStateLoss() }
        activity.viewModel.updateContestInfo(contest)
        // This runs after the update so the check can see the new contest.
        activity.viewModel.checkIfCanPublish()
    }
}

/*
 * Passes each contest value, null included, straight to the activity's setContest.
 */
package com.valrinor.hstoolv2.publish.activity

import com.alibaba.fastjson.JSONObject

class SetContestObserver(
    val activity: PublishActivity
) : (JSONObject?) -> Unit {
    override fun invoke(contest: JSONObject?) {
        activity.setContest(contest)
    }

}

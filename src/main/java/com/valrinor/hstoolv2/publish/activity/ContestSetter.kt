/*
 * Forwards a contest JSON object, including null, to the activity's setContest.
 */
package com.valrinor.hstoolv2.publish.activity

import com.alibaba.fastjson.JSONObject

class ContestSetter(private val activity: WebEditActivity) : (JSONObject?) -> Unit {
    override fun invoke(contest: JSONObject?) {
        activity.setContest(contest)
    }
}

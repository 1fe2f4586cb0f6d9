/*
 * Forwards a hashtag JSON array, which may be null, to the activity's setHashTag.
 */
package com.valrinor.hstoolv2.publish.activity

import com.alibaba.fastjson.JSONArray

class HashTagSetter(private val activity: WebEditActivity) : (JSONArray?) -> Unit {
    override fun invoke(array: JSONArray?) {
        activity.setHashTag(array)
    }
}

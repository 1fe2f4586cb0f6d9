/*
 * Passes each hashtag array, null included, unchanged to the activity's setHashTag.
 */
package com.valrinor.hstoolv2.publish.activity

class SetHashTagObserver(
    val activity: PublishActivity
) : (com.alibaba.fastjson.JSONArray?) -> Unit {
    override fun invoke(tags: com.alibaba.fastjson.JSONArray?) {
        activity.setHashTag(tags)
    }

}

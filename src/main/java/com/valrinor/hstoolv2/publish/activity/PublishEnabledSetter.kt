/*
 * Passes the enabled flag directly to the activity's enablePublishBtn.
 */
package com.valrinor.hstoolv2.publish.activity

class PublishEnabledSetter(private val activity: WebEditActivity) : (Boolean) -> Unit {
    override fun invoke(enabled: Boolean) {
        activity.enablePublishBtn(enabled)
    }
}

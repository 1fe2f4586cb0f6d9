/*
 * Forwards each enabled value directly to the activity's publish button.
 */
package com.valrinor.hstoolv2.publish.activity

class EnablePublishObserver(
    val activity: PublishActivity
) : (Boolean) -> Unit {
    override fun invoke(enabled: Boolean) {
        activity.enablePublishBtn(enabled)
    }

}

/*
 * Passes each description, possibly null, to the activity's setDesc.
 */
package com.valrinor.hstoolv2.publish.activity

class SetDescObserver(
    val activity: PublishActivity
) : (String?) -> Unit {
    override fun invoke(desc: String?) {
        activity.setDesc(desc)
    }

}

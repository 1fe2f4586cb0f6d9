/*
 * Assigns each emitted title, possibly null, to the activity's title property.
 */
package com.valrinor.hstoolv2.publish.activity

class SetTitleObserver(
    val activity: PublishActivity
) : (String?) -> Unit {
    override fun invoke(title: String?) {
        activity.title = title
    }

}

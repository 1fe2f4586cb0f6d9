/*
 * Closes the activity when a load error is reported; false is ignored.
 */
package com.valrinor.hstoolv2.publish.activity

class FinishOnErrorObserver(
    val activity: PublishActivity
) : (Boolean) -> Unit {
    override fun invoke(loadError: Boolean) {
        if (loadError) activity.finish()
    }
}

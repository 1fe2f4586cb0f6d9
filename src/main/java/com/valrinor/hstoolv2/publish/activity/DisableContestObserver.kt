/*
 * Locks contest editing on the activity when the flag is false; true changes nothing.
 */
package com.valrinor.hstoolv2.publish.activity

class DisableContestObserver(
    val activity: PublishActivity
) : (Boolean) -> Unit {
    override fun invoke(canEdit: Boolean) {
        if (!canEdit) activity.disableContestChange()
    }
}

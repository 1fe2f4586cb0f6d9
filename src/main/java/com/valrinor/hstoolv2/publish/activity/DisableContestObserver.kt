package com.valrinor.hstoolv2.publish.activity

/**
 * Only ever disables; a true value never re-enables contest editing.
 */
class DisableContestObserver(
    val activity: PublishActivity
) : (Boolean) -> Unit {
    override fun invoke(it: Boolean) {
        if (!it) activity.disableContestChange()
    }
}

package com.valrinor.hstoolv2.publish.activity

// Closes the editor once loading has failed.
class ActivityFinisher(private val activity: WebEditActivity) : (Boolean) -> Unit {
    /**
     * A false value does nothing, so repeated updates never reopen anything.
     */
    override fun invoke(finish: Boolean) {
        if (finish) {
            activity.finish()
        }
    }
}

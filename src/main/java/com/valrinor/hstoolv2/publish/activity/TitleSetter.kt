/*
 * Passes a title string, which may be null, to the activity's setTitle.
 */
package com.valrinor.hstoolv2.publish.activity

class TitleSetter(private val activity: WebEditActivity) : (String?) -> Unit {
    override fun invoke(s: String?) {
        activity.setTitle(s)
    }
}

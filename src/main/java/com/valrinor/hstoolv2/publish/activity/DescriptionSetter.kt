/*
 * Passes a description string, which may be null, straight to setDesc.
 */
package com.valrinor.hstoolv2.publish.activity

class DescriptionSetter(private val activity: WebEditActivity) : (String?) -> Unit {
    override fun invoke(s: String?) {
        activity.setDesc(s)
    }
}

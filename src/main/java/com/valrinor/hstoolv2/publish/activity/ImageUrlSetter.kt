/*
 * Adapts PublishActivity.setImageUrl into a plain (String?) -> Unit function value.
 */
package com.valrinor.hstoolv2.publish.activity

internal class ImageUrlSetter(private val activity: PublishActivity) : (String?) -> Unit by {
    activity.setImageUrl(it)
}

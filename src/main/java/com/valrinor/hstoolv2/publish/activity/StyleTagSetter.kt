/*
 * Forwards a style label bean, including null, to the activity's setStyleTag.
 */
package com.valrinor.hstoolv2.publish.activity

import com.valrinor.hstoolv2.publish.model.LabelResponseBean

class StyleTagSetter(private val activity: WebEditActivity) : (LabelResponseBean.LabelBean?) -> Unit {
    override fun invoke(bean: LabelResponseBean.LabelBean?) {
        activity.setStyleTag(bean)
    }
}

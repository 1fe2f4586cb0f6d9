/*
 * Passes each style label, possibly null, unchanged to the activity's setStyleTag method.
 */
package com.valrinor.hstoolv2.publish.activity

import com.valrinor.hstoolv2.publish.model.LabelResponseBean.LabelBean

class SetStyleTagObserver(
    val activity: PublishActivity
) : (LabelBean?) -> Unit {
    override fun invoke(bean: LabelBean?) {
        activity.setStyleTag(bean)
    }

}

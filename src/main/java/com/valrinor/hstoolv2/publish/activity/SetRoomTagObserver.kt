/*
 * Passes each room label, possibly null, unchanged to the activity's setRoomTag method.
 */
package com.valrinor.hstoolv2.publish.activity

import com.valrinor.hstoolv2.publish.model.LabelResponseBean.LabelBean

class SetRoomTagObserver(
    val activity: PublishActivity
) : (LabelBean?) -> Unit {
    override fun invoke(bean: LabelBean?) {
        activity.setRoomTag(bean)
    }

}

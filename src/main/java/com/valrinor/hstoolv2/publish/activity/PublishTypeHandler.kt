package com.valrinor.hstoolv2.publish.activity

import com.valrinor.hstoolv2.publish.model.PublishType

/**
 * Only Publish and EditMeta switch the screen; any other type is ignored.
 */
internal class PublishTypeHandler(private val activity: PublishActivity) :
    (PublishType) -> Unit by {
        when (it) {
            PublishType.Publish -> activity.showPublish()
            PublishType.EditMeta -> activity.showEdit()
            else -> {}
        }
    }

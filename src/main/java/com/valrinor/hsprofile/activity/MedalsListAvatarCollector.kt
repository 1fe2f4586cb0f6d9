/*
 * Collects nullable avatar URLs from a flow and loads each non-null one into the activity's avatar
 * view.
 */
package com.valrinor.hsprofile.activity

import kotlinx.coroutines.flow.FlowCollector

class MedalsListAvatarCollector(private val activity: MedalsListActivity) : FlowCollector<String?> {

    override suspend fun emit(value: String?) {
        value?.let {
            activity.binding.ivAvatar.setImageUrl(value)
        }
    }

}

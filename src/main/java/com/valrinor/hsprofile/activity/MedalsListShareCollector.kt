/*
 * Forwards every emitted guest medal-list response to the activity's share method, one call per
 * emission.
 */
package com.valrinor.hsprofile.activity

import com.valrinor.hsdesignapi.model.MedalListGuestResponse
import kotlinx.coroutines.flow.FlowCollector

class MedalsListShareCollector(private val activity: MedalsListActivity) : FlowCollector<MedalListGuestResponse> {

    override suspend fun emit(value: MedalListGuestResponse) {
        activity.share(value)
    }
}

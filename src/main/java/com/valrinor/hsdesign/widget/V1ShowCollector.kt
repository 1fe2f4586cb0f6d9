/*
 * Maps each emitted profile to the header's V1 block, showing it whenever hideV1 is false.
 */
package com.valrinor.hsdesign.widget

import com.valrinor.hsprofileapi.model.UserProfileModel
import kotlinx.coroutines.flow.FlowCollector

class V1ShowCollector(private val header: DesignFunctionHeader) : FlowCollector<UserProfileModel> {

    override suspend fun emit(value: UserProfileModel) {
        header.setV1Show(!value.hideV1)
    }
}

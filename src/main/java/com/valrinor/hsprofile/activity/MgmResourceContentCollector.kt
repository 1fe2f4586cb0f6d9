/*
 * Copies the MGM page's localized title and three step texts from each emitted content into the
 * activity's views. A null emission sets every one of them to null, which a TextView shows as
 * empty.
 */
package com.valrinor.hsprofile.activity

import com.valrinor.hsprofile.model.ResAppMgmResourceContent
import kotlinx.coroutines.flow.FlowCollector

class MgmResourceContentCollector(private val activity: MgmActivity) : FlowCollector<ResAppMgmResourceContent?> {

    override suspend fun emit(value: ResAppMgmResourceContent?) {
        val content = value
        // 活动多语言
        activity.binding.tvTitleSmall.text = content?.titleMdsKeyValue
        activity.binding.tvTitleBig.text = content?.titleMdsKeyValue
        activity.binding.tvStep1.text = content?.step1MdsKeyValue
        activity.binding.tvStep2.text = content?.step2MdsKeyValue
        activity.binding.tvStep3.text = content?.step3MdsKeyValue
    }
}

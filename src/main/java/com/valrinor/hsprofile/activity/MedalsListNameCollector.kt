/*
 * Collects nullable name strings from a flow; each non-null value is shown in the name view, which
 * is then restyled with three colour strings.
 */
package com.valrinor.hsprofile.activity

import com.valrinor.hsdesigncore.utils.setTextViewStyles
import kotlinx.coroutines.flow.FlowCollector

class MedalsListNameCollector(private val activity: MedalsListActivity) : FlowCollector<String?> {

    override suspend fun emit(value: String?) {
        value?.let {
            activity.binding.tvName.text = value
            activity.binding.tvName.setTextViewStyles("#EEEEEE", "#FFD469" , "#FF9331")
        }
    }
}

package com.valrinor.hsdesigncore.widget.survey

import com.allemex.businessimpl.common.bus.HSBus
import com.valrinor.hsdesigncore.widget.filter.HSFilterItem

/**
 * The survey answers chosen in the survey dialog; the key lets subscribers match the event to
 * their request.
 */
sealed class HSSurveyFilterUpdateEvent(
    val key: String,
    val result: List<HSFilterItem>,
) {
    //multi selection
    class MultiCluster(key: String, result: List<HSFilterItem>) : HSSurveyFilterUpdateEvent(key, result)

    fun post() {
        HSBus.post(this)
    }
}

/*
 * Wraps a pay-page content flow so that collectors get each value it emits, unchanged, without
 * access to the source object.
 */
package com.allemex.vip.repo

import com.allemex.vip.model.AppPayPageContent

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class AppPayPageContentFlow(private val mAppPayPageContent: Flow<AppPayPageContent>): Flow<AppPayPageContent> {
    override suspend fun collect(collector: FlowCollector<AppPayPageContent>) {
        mAppPayPageContent.collect { collector.emit(it) }
    }

}

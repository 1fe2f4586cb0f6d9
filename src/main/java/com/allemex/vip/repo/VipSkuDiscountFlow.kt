/*
 * Passes each discounted SKU from the wrapped flow straight to the collector, exposing it as a
 * plain read-only Flow.
 */
package com.allemex.vip.repo

import com.allemex.vip.model.VipSKUData

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class VipSkuDiscountFlow(private val mSkuData: Flow<VipSKUData>) : Flow<VipSKUData> {
    override suspend fun collect(collector: FlowCollector<VipSKUData>) {
        mSkuData.collect { vipSKUData ->
            collector.emit(vipSKUData)
        }
    }
}

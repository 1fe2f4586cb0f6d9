/*
 * Forwards each SKU list from the wrapped flow unchanged. Every collect call subscribes to the
 * source anew, so only later emissions arrive.
 */
package com.allemex.vip.repo

import com.allemex.vip.model.VipSKUData

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class VipSKUDataListFlow(private val mSkuDataList: Flow<List<VipSKUData>>) : Flow<List<VipSKUData>> {
    override suspend fun collect(collector: FlowCollector<List<VipSKUData>>) {
        mSkuDataList.collect { vipSKUDataList ->
            collector.emit(vipSKUDataList)
        }
    }

}

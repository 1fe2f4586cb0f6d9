/*
 * Turns each list of server SKU records from the wrapped flow into a list of TaggedSkuData and
 * emits it to the collector. The output has one entry per record, in the same order.
 */
package com.allemex.vip.repo

import com.allemex.vip.model.TaggedSkuData
import com.allemex.vip.model.VipSKUData
import com.valrinor.billing.data.SkuType

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class SkuDataListFlow(private val mSkuDataList: Flow<List<VipSKUData>>) : Flow<List<TaggedSkuData>> {
    override suspend fun collect(collector: FlowCollector<List<TaggedSkuData>>) {
        mSkuDataList.collect { vipSKUDataList ->
            collector.emit(vipSKUDataList.map {
                // Prices and the save amount become strings or null. A reference price is kept
                // only when its double value is above zero, so a zero or negative price gives
                // null.
                TaggedSkuData(
                    it.appSku,
                    SkuType.fromServerSkuType(it.appSkuSaleType),
                    it.first,
                    it.best,
                    it.unitPrice?.toString(),
                    it.refPrice?.takeIf { price -> price.toDouble() > 0.0 }?.toString(),
                    it.month,
                    it.labelMdsKeyValue,
                    it.labelColor,
                    it.briefMdsKeyValue,
                    it.briefColor,
                    it.saveAmount?.toString(),
                    it.name
                )
            })
        }
    }
}

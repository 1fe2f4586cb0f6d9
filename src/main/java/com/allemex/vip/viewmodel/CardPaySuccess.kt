/*
 * Ends the billing state, then emits a completed stripe purchase that lists only the paid SKU.
 */
package com.allemex.vip.viewmodel

import com.allemex.vip.model.TaggedSkuData
import com.valrinor.billing.data.PurchaseEvent

internal suspend fun cardPaySuccess(model : HSAigcSaleViewModel,skuData : TaggedSkuData) {
    model. _uiStateFlow.value = model. _uiStateFlow.value.copy(isBilling = false)
    model._repo.purchaseEvent.emit(PurchaseEvent.Complete("stripe", listOf(skuData.sku)))
}

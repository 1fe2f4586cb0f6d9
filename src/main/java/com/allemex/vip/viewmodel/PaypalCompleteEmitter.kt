/*
 * Clears isBilling on the view model's UI state, then emits a PurchaseEvent.Complete tagged
 * "paypal" that lists only this SKU.
 */
package com.allemex.vip.viewmodel

import com.allemex.vip.model.TaggedSkuData
import com.valrinor.billing.data.PurchaseEvent

/** Stops loading and reports a completed PayPal purchase. */
internal class PaypalCompleteEmitter(
    private val viewModel: HSSaleViewModel,
    private val skuData: TaggedSkuData
) {

    suspend fun emit() {
        // UI state is cleared before the event is emitted.
        viewModel._uiStateFlow.value = viewModel._uiStateFlow.value.copy(isBilling = false)
        viewModel._repo.purchaseEvent.emit(
            PurchaseEvent.Complete("paypal", listOf(skuData.sku))
        )
    }
}

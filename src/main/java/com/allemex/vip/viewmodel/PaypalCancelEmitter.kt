package com.allemex.vip.viewmodel

import com.valrinor.billing.data.PurchaseErrorType
import com.valrinor.billing.data.PurchaseEvent

/** Stops loading and reports a PayPal purchase cancelled by the user. */
internal class PaypalCancelEmitter(private val viewModel: HSSaleViewModel) {

    suspend fun emit() {
        // Loading is cleared before emitting, matching the completion path.
        viewModel._uiStateFlow.value = viewModel._uiStateFlow.value.copy(isBilling = false)
        viewModel._repo.purchaseEvent.emit(
            PurchaseEvent.Error("paypal", PurchaseErrorType.UserCancel)
        )
    }
}

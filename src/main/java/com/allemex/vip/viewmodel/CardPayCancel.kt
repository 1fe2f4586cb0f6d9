/*
 * Ends the billing state and reports a user cancellation of the card payment as a stripe purchase
 * error event.
 */
package com.allemex.vip.viewmodel

import com.valrinor.billing.data.PurchaseErrorType
import com.valrinor.billing.data.PurchaseEvent

internal suspend fun cardPayCancel(model : HSAigcSaleViewModel) {
    model._uiStateFlow.value = model._uiStateFlow.value.copy(isBilling = false)
    model._repo.purchaseEvent.emit(
        PurchaseEvent.Error(
            "stripe",
            PurchaseErrorType.UserCancel)
    )
}

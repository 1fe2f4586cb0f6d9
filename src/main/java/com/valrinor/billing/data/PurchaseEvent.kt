/*
 * Describes the states of a purchase flow: in progress or complete with SKU id lists, or failed
 * with a type and a PurchaseErrorType cause; @Keep preserves these classes when code is shrunk.
 */
package com.valrinor.billing.data

import androidx.annotation.Keep

sealed class PurchaseEvent{
    @Keep
    data class Complete(
        val type: String,
        val skuDataList: List<String>
    ) : PurchaseEvent()

    @Keep
    data class InProgress(val skuDataList: List<String>) : PurchaseEvent()

    @Keep
    data class Error(
        val type: String,
        val cause: PurchaseErrorType
    ) : PurchaseEvent()
}

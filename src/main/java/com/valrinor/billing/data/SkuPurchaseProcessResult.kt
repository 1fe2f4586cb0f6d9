/*
 * Outcome of handling a purchase: success with a consumable flag, or failure.
 */
package com.valrinor.billing.data

sealed class SkuPurchaseProcessResult {
    class Success(val isConsumable: Boolean) : SkuPurchaseProcessResult()
    class Fail(val throwable: Throwable) : SkuPurchaseProcessResult()
}

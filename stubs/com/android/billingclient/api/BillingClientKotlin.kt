// Stand-in for Play Billing's Kotlin extensions (not served): suspend forms of the queries.
package com.android.billingclient.api

class SkuDetailsResult(val billingResult: BillingResult, val skuDetailsList: MutableList<SkuDetails>?)
class PurchasesResult(val billingResult: BillingResult, val purchasesList: MutableList<Purchase>)
class ConsumeResult(val billingResult: BillingResult, val purchaseToken: String?)

private fun ok() = BillingResult(BillingClient.BillingResponseCode.OK, "")

/**
 * Unlike Play Billing, this and queryPurchasesAsync always report OK; a failed product read throws
 * instead.
 */
suspend fun BillingClient.querySkuDetails(params: SkuDetailsParams) = SkuDetailsResult(ok(), details(params))

suspend fun BillingClient.queryPurchasesAsync(skuType: String) = PurchasesResult(ok(), BillingClient.purchases(skuType))

suspend fun BillingClient.consumePurchase(params: ConsumeParams) = ConsumeResult(BillingClient.consume(params), params.purchaseToken)

/*
 * Purchase states of a SKU; only UnPurchased lets SkuData allow buying.
 */
package com.valrinor.billing.data

/**
 * state
 *
 *
 */
@Suppress("unused")
enum class SkuState {

    UnPurchased, Pending, Purchased, PurchasedAndAcknowledged

}

/*
 * Converts the two SKU types to and from billing library type strings and server integer codes;
 * unknown inputs throw IllegalStateException.
 */
package com.valrinor.billing.data

import com.android.billingclient.api.BillingClient

@Suppress("unused")
enum class SkuType {

    Subs, InApp;

    /**
     * Inverse of fromSkuType, so the string round-trips for both values.
     */
    fun getSKUTypeName(): String = when (this) {
        Subs -> BillingClient.SkuType.SUBS
        InApp -> BillingClient.SkuType.INAPP
    }

    companion object {

        fun fromSkuType(skuType: String): SkuType = when (skuType) {
            BillingClient.SkuType.SUBS -> Subs
            BillingClient.SkuType.INAPP -> InApp
            else -> error("fromSkuType: UNKNOWN SKU TYPE: $skuType")
        }

        /**
         * @param salType server sku type: 1 and 2 are in-app, 3 is subs
         */
        fun fromServerSkuType(salType: Int): SkuType = when (salType) {
            // Two server codes share InApp, so this mapping cannot be reversed.
            1, 2 -> InApp
            3 -> Subs
            else -> error("fromSkuType: UNKNOWN SKU TYPE: $salType")
        }

    }

}

/*
 * Pairs a SKU id with its type, with factories for subscriptions and in-app products.
 */
package com.valrinor.billing.data

import androidx.annotation.Keep
import com.android.billingclient.api.BillingClient

/**
 * base output sku information
 *
 *
 */
@Keep
data class SkuIdentity(val id: String, val type: SkuType) {
    companion object Factory {
        /**
         * Resolves to SkuType.Subs through fromSkuType.
         */
        fun subs(id: String) = SkuIdentity(id, SkuType.fromSkuType(BillingClient.SkuType.SUBS))
        fun product(id: String) =
            SkuIdentity(id, SkuType.fromSkuType(BillingClient.SkuType.INAPP))
    }
}

/*
 * Wraps a billing SkuDetails with a purchase state for the product list, taking title, prices and
 * description from the details unless passed in.
 */
package com.valrinor.billing.data

import androidx.annotation.Keep
import com.android.billingclient.api.SkuDetails

/**
 * sku data entity to show in product list
 *
 *
 */
@Keep
data class SkuData(
    val skuState: SkuState,
    val id: String,
    val type: SkuType,
    internal val skuDetails: SkuDetails?,
    val title: String? = skuDetails?.title,
    val price: String? = skuDetails?.price,
    val introductoryPrice: String? = skuDetails?.introductoryPrice,
    val desc: String? = skuDetails?.description,
    val originPriceForSubs: String? = skuDetails?.originalPrice
) {

    /**
     * False whenever skuDetails is null, even if title or price were passed in.
     */
    val isValid: Boolean
        get() = skuDetails != null

    val canPurchase: Boolean
        get() = skuDetails != null && (skuState == SkuState.UnPurchased)

}

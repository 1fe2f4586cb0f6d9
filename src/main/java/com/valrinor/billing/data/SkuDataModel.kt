/*
 * Maps store SkuDetails to an unpurchased SkuData; unknown types throw.
 */
package com.valrinor.billing.data

import com.android.billingclient.api.SkuDetails

fun SkuDetails.toSkuData() = SkuData(
    skuState = SkuState.UnPurchased,
    id = sku,
    type = SkuType.fromSkuType(type),
    skuDetails = this,
)

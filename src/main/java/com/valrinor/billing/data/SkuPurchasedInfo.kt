/*
 * Purchase token together with its SKUs and optional account id.
 */
package com.valrinor.billing.data

import androidx.annotation.Keep

@Keep
data class SkuPurchasedInfo(
    val skuIdentities: List<SkuIdentity>,
    val purchaseToken: String,
    val obfuscatedAccountId: String?
)

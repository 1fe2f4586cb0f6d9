/*
 * Describes one SKU. Sale type, first, best and month are always set, while prices, labels and
 * colors may be absent.
 */
package com.allemex.vip.model

import androidx.annotation.Keep

@Keep
data class VipSKUData(
    val appSku: String,
    val originAppSku: String?,
    val appSkuSaleType: Int,
    val first: Boolean,
    val best: Boolean,
    val month: Int,
    val unitPrice: Number?,
    val refPrice: Number?,
    val labelMdsKeyValue: String?,
    val labelMdsKey: String?,
    val labelColor: String?,
    val briefMdsKeyValue: String?,
    val briefColor: String?,
    val saveAmount: String?,
    val name: String?
)

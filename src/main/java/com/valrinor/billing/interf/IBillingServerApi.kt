package com.valrinor.billing.interf

import com.valrinor.billing.data.SkuIdentity
import com.valrinor.billing.data.SkuPurchaseProcessResult
import com.valrinor.billing.data.SkuPurchasedInfo

/**
 * Server API for purchase processing
 */
interface IBillingServerApi {
    /**
     * Notify your server that [SkuPurchasedInfo]s were purchased.
     */
    suspend fun processPurchasedSku(skuPurchasedInfo: SkuPurchasedInfo): SkuPurchaseProcessResult

    /**
     * Return all known skus from the server
     */
    suspend fun getAllSkuIdentities(): List<SkuIdentity>

    /**
     * Obfuscated account id for the given sku and discount code
     */
    suspend fun getBillingObfuscatedAccountId(sku: String, discountCode: String?): String?
}

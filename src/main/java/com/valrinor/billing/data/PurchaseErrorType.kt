/*
 * Classifies why a purchase failed: user cancel, a billing client response code, a business
 * throwable, or InnerShowError. UserCancel is a single shared object; the other cases create a new
 * instance each time.
 */
package com.valrinor.billing.data

import com.android.billingclient.api.BillingClient

sealed class PurchaseErrorType {

    object UserCancel : PurchaseErrorType()

    class ClientError(
        val responseCode: Int
    ) : PurchaseErrorType()

    class BusinessError(val throwable: Throwable?) : PurchaseErrorType()

    companion object {
        /**
         * Only USER_CANCELED is special-cased, so any other code, OK included, becomes ClientError
         * with that code.
         */
        fun fromResponseCode(responseCode: Int): PurchaseErrorType {
            return when (responseCode) {
               BillingClient.BillingResponseCode.USER_CANCELED -> {
                   UserCancel
               }
                else -> ClientError(responseCode)
            }
        }
    }

    class InnerShowError: PurchaseErrorType()
}

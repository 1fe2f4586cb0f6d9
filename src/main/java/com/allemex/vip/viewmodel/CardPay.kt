/*
 * Starts a card payment by pre-ordering the SKU on the billing server and opening the payment
 * screen with the returned pay address. Success and cancel are then reported later through
 * CardPayResultHandler. Every failure path clears isBilling and emits a stripe purchase error.
 */
package com.allemex.vip.viewmodel

import androidx.fragment.app.FragmentActivity

import com.allemex.vip.api.HSBillingServerApi
import com.allemex.vip.model.TaggedSkuData
import com.allemex.vip.view.StripePayActivity
import com.valrinor.billing.data.PurchaseErrorType
import com.valrinor.billing.data.PurchaseEvent
import com.valrinor.billing.interf.ServerCustomException

internal suspend fun cardPay(skuData : TaggedSkuData, model : HSAigcSaleViewModel, activity : FragmentActivity) {
    try {
        // Sends the currently applied discount code, which may be empty, along with the SKU.
        val result = HSBillingServerApi.preOrder(skuData.sku, "5", model.isDiscountAppliedCode.value)
        val payUrl = result?.getString("payUrl")
        if (payUrl != null) {
            // isBilling is not changed on this path; the handler clears it once the payment screen
            // reports a result.
            StripePayActivity.startPay(activity, payUrl, CardPayResultHandler(model,skuData))
        } else {
            // With no pay address, billing ends and a BusinessError wrapping a new
            // ServerCustomException is emitted.
            model. _uiStateFlow.value = model. _uiStateFlow.value.copy(isBilling = false)
            model._repo.purchaseEvent.emit(
                PurchaseEvent.Error(
                    type = "stripe",
                    cause = PurchaseErrorType.BusinessError(ServerCustomException())
                )
            )
        }

    } catch (e: Throwable) {
        model. _uiStateFlow.value = model. _uiStateFlow.value.copy(isBilling = false)
        // A thrown ServerCustomException is reported as InnerShowError instead of BusinessError.
        if (e is ServerCustomException){
            model._repo.purchaseEvent.emit(
                PurchaseEvent.Error(
                    type = "stripe",
                    cause = PurchaseErrorType.InnerShowError()
                )
            )
        }else{
            model._repo.purchaseEvent.emit(
                PurchaseEvent.Error(
                    type = "stripe",
                    cause = PurchaseErrorType.BusinessError(e)
                )
            )
        }
    }
}

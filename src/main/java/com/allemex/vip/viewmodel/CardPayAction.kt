/*
 * Starts a card payment for one SKU. It asks the billing server for a pre-order that carries any
 * applied discount code, opens the returned pay URL in the card payment screen, and reports the
 * outcome as a purchase event on the repository. Every path that ends the attempt clears isBilling
 * in the UI state before it emits. The pay screen reports back through a callback, so those
 * results are emitted from coroutines launched in the view model scope.
 */
package com.allemex.vip.viewmodel

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.viewModelScope

import com.allemex.vip.api.HSBillingServerApi
import com.allemex.vip.model.TaggedSkuData
import com.allemex.vip.view.StripePayActivity
import com.valrinor.billing.data.PurchaseErrorType
import com.valrinor.billing.data.PurchaseEvent
import com.valrinor.billing.interf.ServerCustomException

import kotlinx.coroutines.launch

suspend fun cardPay(
    skuData: TaggedSkuData,
    model: HSSaleViewModel,
    mActivity: FragmentActivity,
) {
    try {
        // isDiscountAppliedCode holds the code last set by applyDiscountCode, so a discount
        // applied earlier goes along with the order.
        val preOrderRes = HSBillingServerApi.preOrder(
            skuData.sku,
            "5",
            model.isDiscountAppliedCode.value,
        )
        // A null response gives a null payUrl and so takes the business-error branch.
        val payUrl = preOrderRes?.getString("payUrl")
        if (payUrl != null) {
            StripePayActivity.startPay(
                activity = mActivity,
                url = payUrl,
            ) {
                // Any false result is reported as a user cancel; no other failure kind is told
                // apart here.
                if (it) {
                    model.viewModelScope.launch {
                        model._uiStateFlow.value = model._uiStateFlow.value.copy(
                            isBilling = false,
                        )
                        model._repo.purchaseEvent.emit(
                            PurchaseEvent.Complete(
                                "stripe",
                                listOf(skuData.sku),
                            ),
                        )
                    }
                } else {
                    model.viewModelScope.launch {
                        model._uiStateFlow.value = model._uiStateFlow.value.copy(
                            isBilling = false,
                        )
                        model._repo.purchaseEvent.emit(
                            PurchaseEvent.Error("stripe", PurchaseErrorType.UserCancel),
                        )
                    }
                }
            }
        } else {
            model._uiStateFlow.value = model._uiStateFlow.value.copy(
                isBilling = false,
            )
            val ex = ServerCustomException()
            model._repo.purchaseEvent.emit(
                PurchaseEvent.Error("stripe", PurchaseErrorType.BusinessError(ex)),
            )
        }
    } catch (e: Throwable) {
        model._uiStateFlow.value = model._uiStateFlow.value.copy(
            isBilling = false,
        )
        // A ServerCustomException thrown by the calls above maps to InnerShowError. The one built
        // in the missing-URL branch is wrapped as a BusinessError instead. Every other failure is
        // passed on as a BusinessError carrying the thrown error.
        if (e is ServerCustomException) {
            model._repo.purchaseEvent.emit(
                PurchaseEvent.Error("stripe", PurchaseErrorType.InnerShowError()),
            )
        } else {
            model._repo.purchaseEvent.emit(
                PurchaseEvent.Error("stripe", PurchaseErrorType.BusinessError(e)),
            )
        }
    }
}

/*
 * Pays for a SKU through PayPal. It asks the billing server for a pre-order, opens the pay URL in
 * PaypalPayActivity, and turns the result into PurchaseEvents on the repository's flow. Every path
 * clears isBilling before emitting, so the UI leaves its billing state whatever the outcome. While
 * the PayPal page is open, isBilling keeps its current value until the callback runs.
 */
package com.allemex.vip.viewmodel

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.viewModelScope
import com.allemex.vip.api.HSBillingServerApi
import com.allemex.vip.model.TaggedSkuData
import com.allemex.vip.view.PaypalPayActivity
import com.valrinor.billing.data.PurchaseErrorType
import com.valrinor.billing.data.PurchaseEvent
import com.valrinor.billing.interf.ServerCustomException
import kotlinx.coroutines.launch

// Creates a server pre-order and opens the PayPal page for its pay URL
internal suspend fun HSAigcSaleViewModel.paypalPay(
    skuData: TaggedSkuData, fragmentActivity: FragmentActivity
) {
    try {
        // The discount flag is read at call time, so the pre-order uses whatever discount state is
        // current then.
        val data = HSBillingServerApi.preOrder(
            skuData.sku, "1", isDiscountAppliedCode.value
        )
        // payUrl is null both when the response is null and when it has no payUrl field.
        val payUrl = data?.getString("payUrl")
        if (payUrl != null) {
            PaypalPayActivity.startPay(fragmentActivity, payUrl) {
                if (it) {
                    // The callback is not a suspend context, so the suspend emit runs in a
                    // coroutine on viewModelScope.
                    viewModelScope.launch {
                        _uiStateFlow.value = _uiStateFlow.value.copy(
                            isBilling = false
                        )
                        _repo.purchaseEvent.emit(
                            PurchaseEvent.Complete("paypal", listOf(skuData.sku))
                        )
                    }
                } else {
                    // A false result is reported as a user cancel, not as a failure.
                    viewModelScope.launch {
                        _uiStateFlow.value = _uiStateFlow.value.copy(
                            isBilling = false
                        )
                        _repo.purchaseEvent.emit(
                            PurchaseEvent.Error("paypal", PurchaseErrorType.UserCancel)
                        )
                    }
                }
            }
        } else {
            // A response without a pay URL is reported as a business error wrapping a new
            // ServerCustomException.
            _uiStateFlow.value = _uiStateFlow.value.copy(
                isBilling = false
            )
            _repo.purchaseEvent.emit(
                PurchaseEvent.Error("paypal", PurchaseErrorType.BusinessError(ServerCustomException()))
            )
        }
    } catch (e: Throwable) {
        _uiStateFlow.value = _uiStateFlow.value.copy(
            isBilling = false
        )
        // ServerCustomException maps to InnerShowError. Any other throwable is wrapped as a
        // BusinessError.
        if (e is ServerCustomException) _repo.purchaseEvent.emit(
            PurchaseEvent.Error("paypal", PurchaseErrorType.InnerShowError())
        ) else _repo.purchaseEvent.emit(
            PurchaseEvent.Error("paypal", PurchaseErrorType.BusinessError(e))
        )
    }
}

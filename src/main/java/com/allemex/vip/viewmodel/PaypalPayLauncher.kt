/*
 * Asks the billing server for a pre-order of one SKU and, when a pay URL comes back, opens the
 * PayPal payment screen with a PaypalResultCallback that reports the outcome later. Every other
 * path clears isBilling and emits a PurchaseEvent.Error tagged "paypal": a null result or URL
 * gives a business error wrapping a new ServerCustomException.
 */
package com.allemex.vip.viewmodel

import androidx.fragment.app.FragmentActivity
import com.allemex.vip.api.HSBillingServerApi
import com.allemex.vip.model.TaggedSkuData
import com.allemex.vip.view.PaypalPayActivity
import com.valrinor.billing.data.PurchaseErrorType
import com.valrinor.billing.data.PurchaseEvent
import com.valrinor.billing.interf.ServerCustomException

/** Creates a PayPal pre-order and opens the payment page for it. */
internal class PaypalPayLauncher(
    private val skuData: TaggedSkuData,
    private val viewModel: HSSaleViewModel,
    private val activity: FragmentActivity
) {

    suspend fun pay() {
        // Exceptions thrown by the emit in the else branch are also caught here and handled by
        // onFailure.
        runCatching {
            val result = HSBillingServerApi.preOrder(
                skuData.sku,
                "1",
                viewModel.isDiscountAppliedCode.value
            )
            val payUrl = result?.getString("payUrl")
            if (payUrl != null) {
                // isBilling stays set on this path; the callback's emitters clear it once the
                // payment screen reports back.
                PaypalPayActivity.startPay(activity, payUrl, PaypalResultCallback(viewModel, skuData))
            } else {
                viewModel._uiStateFlow.value = viewModel._uiStateFlow.value.copy(isBilling = false)
                viewModel._repo.purchaseEvent.emit(
                    PurchaseEvent.Error(
                        "paypal",
                        PurchaseErrorType.BusinessError(ServerCustomException())
                    )
                )
            }
        }.onFailure {
            viewModel._uiStateFlow.value = viewModel._uiStateFlow.value.copy(isBilling = false)
            // A thrown ServerCustomException becomes an InnerShowError, while any other throwable
            // is wrapped as a business error.
            if (it is ServerCustomException) {
                viewModel._repo.purchaseEvent.emit(
                    PurchaseEvent.Error("paypal", PurchaseErrorType.InnerShowError())
                )
            } else {
                viewModel._repo.purchaseEvent.emit(
                    PurchaseEvent.Error("paypal", PurchaseErrorType.BusinessError(it))
                )
            }
        }
    }
}

package com.allemex.vip.viewmodel

import com.allemex.businessimpl.track.firebase.AnalyticsUtils
import com.valrinor.billing.data.PurchaseErrorType
import com.valrinor.billing.data.PurchaseEvent

/** Tracks the outcome of every purchase event for the currently selected SKU. */
internal class EventFlowCollector(private val viewModel: HSSaleViewModel) {

    suspend fun onEvent(event: PurchaseEvent) {
        // The SKU id comes from the selected index at the moment the event arrives. A missing
        // index or missing data gives an empty string.
        val selectedSku = viewModel._uiStateFlow.value.skus
            .getOrNull(viewModel._selectedSkuIndex.value)?.data?.sku ?: ""

        if (event is PurchaseEvent.Complete) {
            AnalyticsUtils.getInstance().trackExposureEvent(
                "member_purchase",
                "success",
                viewModel.trackParams.toMutableMap().apply {
                    put("iap_item", selectedSku)
                    put("pay_type", event.type)
                }
            )
        } else if (event is PurchaseEvent.Error) {
            // Copying the cause into a local val lets the type checks below smart-cast it to read
            // responseCode and throwable.
            val cause = event.cause
            if (cause is PurchaseErrorType.ClientError) {
                AnalyticsUtils.getInstance().trackExposureEvent(
                    "member_purchase",
                    "fail_shop_fail",
                    viewModel.trackParams.toMutableMap().apply {
                        put("iap_item", selectedSku)
                        put("iap_err_info", cause.responseCode.toString())
                        put("pay_type", event.type)
                    }
                )
            } else if (cause is PurchaseErrorType.BusinessError) {
                AnalyticsUtils.getInstance().trackExposureEvent(
                    "member_purchase",
                    "fail_end_fail",
                    viewModel.trackParams.toMutableMap().apply {
                        put("iap_item", selectedSku)
                        // Error info is attached only when the throwable has a non-null message.
                        cause.throwable?.message?.let { put("iap_err_info", it) }
                        put("pay_type", event.type)
                    }
                )
            } else if (cause == PurchaseErrorType.UserCancel) {
                AnalyticsUtils.getInstance().trackExposureEvent(
                    "member_purchase",
                    "fail_user_cancel",
                    viewModel.trackParams.toMutableMap().apply {
                        put("iap_item", selectedSku)
                        put("pay_type", event.type)
                    }
                )
            }
            // This is sent for every error, after the specific event, including causes that match
            // none of the branches.
            AnalyticsUtils.getInstance().trackClickEvent(
                "member_purchase",
                "fail",
                viewModel.trackParams.toMutableMap().apply {
                    put("iap_item", selectedSku)
                    put("pay_type", event.type)
                }
            )
        }
    }
}

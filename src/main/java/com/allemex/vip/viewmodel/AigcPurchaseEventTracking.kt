/*
 * Turns billing purchase events into analytics events under "aigc_purchase", each tagged with the
 * selected SKU id and pay type on a copy of the view model's trackParams. A completed purchase
 * reports success. An error first reports an exposure event specific to its cause, then a generic
 * "fail" click. In-progress events report nothing.
 */
package com.allemex.vip.viewmodel

import com.allemex.businessimpl.track.firebase.AnalyticsUtils
import com.valrinor.billing.data.PurchaseErrorType
import com.valrinor.billing.data.PurchaseEvent

// Reports each purchase result of the selected SKU to analytics
internal fun HSAigcSaleViewModel.onPurchaseEvent(event: PurchaseEvent) {
    // When the selected index is out of range or the SKU has no data, the id falls back to an
    // empty string, so events are still sent.
    val pid = _uiStateFlow.value.skus.getOrNull(_selectedSkuIndex.value)?.data?.sku ?: ""
    when (event) {
        is PurchaseEvent.Complete -> {
            AnalyticsUtils
                .getInstance()
                .trackExposureEvent(
                    "aigc_purchase",
                    "success",
                    trackParams.toMutableMap().apply {
                        // toMutableMap builds a new map, so these keys never end up in the shared
                        // trackParams.
                        put("iap_item", pid)
                        put("pay_type", event.type)
                    })
        }

        is PurchaseEvent.InProgress -> {
        }

        is PurchaseEvent.Error -> {
            // Causes not listed below, such as other error types, fall to the empty else branch
            // and get only the generic fail click.
            when (event.cause) {
                is PurchaseErrorType.ClientError -> {
                    AnalyticsUtils
                        .getInstance()
                        .trackExposureEvent(
                            "aigc_purchase",
                            "fail_shop_fail",
                            trackParams.toMutableMap().apply {
                                put("iap_item", pid)
                                // The billing response code is sent as a string so that all
                                // parameter values are text.
                                put("iap_err_info", event.cause.responseCode.toString())
                                put("pay_type", event.type)
                            })
                }

                is PurchaseErrorType.BusinessError -> {
                    AnalyticsUtils
                        .getInstance()
                        .trackExposureEvent(
                            "aigc_purchase",
                            "fail_end_fail",
                            trackParams.toMutableMap().apply {
                                put("iap_item", pid)
                                // The error info key is added only when the throwable exists and
                                // has a message; otherwise the event carries no error detail.
                                event.cause.throwable?.message?.also { put("iap_err_info", it) }
                                put("pay_type", event.type)
                            })
                }

                // UserCancel is compared as a single value rather than by type.
                PurchaseErrorType.UserCancel -> {
                    AnalyticsUtils
                        .getInstance()
                        .trackExposureEvent(
                            "aigc_purchase",
                            "fail_user_cancel",
                            trackParams.toMutableMap().apply {
                                put("iap_item", pid)
                                put("pay_type", event.type)
                            })
                }

                else -> {
                }
            }
            // Every failure is also tracked as a generic fail click
            AnalyticsUtils
                .getInstance()
                .trackClickEvent(
                    "aigc_purchase", "fail", trackParams.toMutableMap().apply {
                        put("iap_item", pid)
                        put("pay_type", event.type)
                    })
        }
    }
}

/*
 * Asks the repository for a discount on the chosen SKU behind a loading dialog, then publishes the
 * applied code or an error signal on the view model's flows.
 */
package com.allemex.vip.viewmodel

import android.app.Activity

import com.allemex.businessimpl.widget.HSLoadingDialog
import com.allemex.vip.model.TaggedSkuData

suspend fun applyDiscountCode(activity : Activity,model : HSAigcSaleViewModel,skuData : TaggedSkuData?, discountCode : String) {
    try {
        HSLoadingDialog.show(activity)
        // A null skuData throws here and is handled by the catch like a failed request.
        model._repo.getSkuDiscount(skuData!!.sku,discountCode)
        HSLoadingDialog.hide(activity)
        // Clearing first makes the StateFlow emit again when the same code is applied twice,
        // because it skips equal values.
        model.isDiscountAppliedCode.value = ""
        model.isDiscountAppliedCode.value = discountCode
    } catch (e : Throwable) {
        HSLoadingDialog.hide(activity)
        model.savePriceFlowErrorFlow.value = false
        kotlinx.coroutines.yield() // the collectors see false before true
        model.savePriceFlowErrorFlow.value = true
    }
}

/*
 * Applies a discount code to the given SKU while a loading dialog is shown, then either publishes
 * the code through the model or hides the dialog and raises the model's error flag.
 */
package com.allemex.vip.viewmodel

import android.app.Activity

import com.allemex.businessimpl.widget.HSLoadingDialog
import com.allemex.vip.model.TaggedSkuData

suspend fun applyDiscountCode(
    activity: Activity,
    model: HSSaleViewModel,
    skuData: TaggedSkuData?,
    discountCode: String,
) {
    try {
        HSLoadingDialog.show(activity)
        // A null skuData throws here and takes the error path.
        model._repo.getSkuDiscount(skuData!!.sku, discountCode)
        HSLoadingDialog.hide(activity)
        // Clearing first means that applying the same code again still counts as a new value for
        // observers that skip equal values.
        model.isDiscountAppliedCode.value = ""
        model.isDiscountAppliedCode.value = discountCode
    } catch (e: Throwable) {
        HSLoadingDialog.hide(activity)
        model.savePriceFlowErrorFlow.value = false
        kotlinx.coroutines.yield() // the collectors see false before true
        model.savePriceFlowErrorFlow.value = true
    }
}

/*
 * Turns the payment screen's boolean result into a coroutine in the view model's scope that runs
 * the success or cancel path.
 */
package com.allemex.vip.viewmodel

import androidx.lifecycle.viewModelScope

import com.allemex.vip.model.TaggedSkuData

import kotlinx.coroutines.launch

internal class CardPayResultHandler(
    private val model : HSAigcSaleViewModel,
    private val skuData : TaggedSkuData,
) : (Boolean) -> Unit {

    override fun invoke(success: Boolean) {
        // Every false result is reported as a user cancel.
        if (success) {
            model.viewModelScope.launch { cardPaySuccess(model, skuData) }
        } else {
            model.viewModelScope.launch { cardPayCancel(model) }
        }
    }
}

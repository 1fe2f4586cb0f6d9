/*
 * Acts as a Boolean function that, in the view model's scope, launches the complete emitter for
 * true or the cancel emitter for false, so the caller returns before either event is emitted.
 */
package com.allemex.vip.viewmodel

import androidx.lifecycle.viewModelScope
import com.allemex.vip.model.TaggedSkuData
import kotlinx.coroutines.launch

/** Result callback of the PayPal payment screen. */
internal class PaypalResultCallback(
    private val viewModel: HSSaleViewModel,
    private val skuData: TaggedSkuData
) : (Boolean) -> Unit {

    override fun invoke(success: Boolean) {
        if (success) {
            viewModel.viewModelScope.launch {
                PaypalCompleteEmitter(viewModel, skuData).emit()
            }
        } else {
            viewModel.viewModelScope.launch {
                PaypalCancelEmitter(viewModel).emit()
            }
        }
    }
}

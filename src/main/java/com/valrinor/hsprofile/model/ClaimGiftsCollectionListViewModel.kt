/*
 * Loads the gift configuration list and lets the user exchange a gift. On creation it fetches the
 * configs with a loading dialog, caches the parsed data in the DB cache and publishes it through
 * queryGiftConfigsFlow. A ClaimChangeEvent on the bus triggers an exchange, a success toast and a
 * silent refetch, so the flow shows the new state. Both methods show and hide the same loading
 * dialog.
 */
package com.valrinor.hsprofile.model

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.alibaba.fastjson.JSON
import com.allemex.businessimpl.common.bus.HSBus
import com.allemex.businessimpl.track.dp2.HSMonitor
import com.allemex.businessimpl.widget.HSLoadingDialog
import com.allemex.businessimpl.widget.HSToast
import com.valrinor.hsprofile.R
import com.valrinor.hsprofile.UserProfileManager
import com.valrinor.hsprofile.event.ClaimChangeEvent
import com.valrinor.hsprofile.request.ExchangeAppGiftRequest
import com.valrinor.hsprofile.request.QueryGiftConfigsRequest
import com.talvario.android.network.sendRaw
import com.talvario.cache.CacheManager
import com.talvario.network.TalvarioMtopStation
import com.talvario.network.data.MtopResponseWrapper
import com.talvario.network.exception.TalvarioRemoteException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class ClaimGiftsCollectionListViewModel(savedStateHandle: SavedStateHandle) : ViewModel() {

    /**
     * Null until the first successful query; a failed query keeps the previous value.
     */
    val queryGiftConfigsFlow = MutableStateFlow<QueryGiftConfigsData?>(null)

    init {
        viewModelScope.launch {
            queryGiftConfigs(true)
        }
        // An event whose data is null ends the coroutine with no exchange and no refresh.
        HSBus.observe(ClaimChangeEvent::class.java, viewModelScope) {
            viewModelScope.launch {
                // 调用兑换接口
                val exchangeResult = exchangeAppGift(it?.data ?: return@launch)
                if (exchangeResult) {
                    HSToast.showShort(R.string.common_global_success)
                }
                // The refresh runs whether or not the exchange succeeded.
                queryGiftConfigs(false)
            }
        }
    }

    suspend fun queryGiftConfigs(showLoading: Boolean) {
        try {
            if (showLoading) HSLoadingDialog.show()
            val request = QueryGiftConfigsRequest()
            // Runs the request on the IO dispatcher and reports the outcome to the monitor
            val response = withContext(Dispatchers.IO) {
                val monitor = HSMonitor("network", request.apiName)
                val wrapper = MtopResponseWrapper(TalvarioMtopStation.syncStart(request))
                // Only the first header value is used; if the header is missing, the id passed to
                // the monitor is null.
                val eagleEyeId = wrapper.mtopResponse.headerFields["x-eagleeye-id"]?.get(0)
                monitor.commit(
                    if (wrapper.isApiSuccess()) 1 else 0,
                    eagleEyeId,
                    wrapper.retCode,
                    wrapper.mtopResponse.retMsg,
                    null
                )
                // This check runs after the monitor commit, so failed calls are still recorded.
                // The exception is caught below, so the flow and cache stay unchanged.
                if (!wrapper.isApiSuccess()) {
                    throw TalvarioRemoteException(
                        wrapper.mtopResponse,
                        wrapper.mtopResponse.retMsg,
                        wrapper.retCode,
                        wrapper.response
                    )
                }
                JSON.parseObject(wrapper.data.toString(), QueryGiftConfigsResponse::class.java)
            }
            // If parsing yields null, null is both cached and emitted.
            val data = response?.data
            CacheManager.getDBCache().setCache("QUERY_GIFT_CONFIGS_RESPONSE", data)
            queryGiftConfigsFlow.value = data
        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            // Hide is called even when showLoading was false.
            HSLoadingDialog.hide()
        }
    }

    suspend fun exchangeAppGift(data: QueryGiftCfgUIState): Boolean {
        var success = false
        HSLoadingDialog.show()
        try {
            // With no myUid, no request is sent and false is returned.
            UserProfileManager.getInstance().myUid?.let {
                val exchangeAppGiftRequest = ExchangeAppGiftRequest(
                    giftId = data.giftId,
                    userId = it
                )
                val rsp = exchangeAppGiftRequest.sendRaw()
                success = rsp.isApiSuccess()
            }
        } catch (throwable: Throwable) {
            HSToast.showShort(throwable.message)
        }
        // Every Throwable is caught above, so this line runs on both the success and failure
        // paths.
        HSLoadingDialog.hide()
        return success
    }
}

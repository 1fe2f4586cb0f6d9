/*
 * Fetches the MGM count for a user and publishes it through queryMgmCountFlow, which stays null
 * until a request succeeds. initMgm stores the uid and launches a coroutine in viewModelScope.
 * That coroutine runs the blocking request on the IO dispatcher, reports the outcome to HSMonitor,
 * throws on API failure, and otherwise parses the JSON payload into QueryMgmCountResponse. Only
 * non-null data updates the flow, and any error is just printed, so the previous value stays in
 * place.
 */
package com.valrinor.hsprofile.model

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.alibaba.fastjson.JSON
import com.allemex.businessimpl.track.dp2.HSMonitor
import com.valrinor.hsprofile.request.QueryMgmCountRequest
import com.talvario.network.TalvarioMtopStation
import com.talvario.network.data.MtopResponseWrapper
import com.talvario.network.exception.TalvarioRemoteException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class ClaimGiftsViewModel : ViewModel() {
    val queryMgmCountFlow = MutableStateFlow<QueryMgmCountData?>(null)
    private var uid: String = ""
    fun initMgm(uid: String) {
        this.uid = uid
        viewModelScope.launch {
            try {
                val queryMgmCountRequest = QueryMgmCountRequest(uid)
                // syncStart blocks, so the call is moved off the main thread.
                val responseData = withContext(Dispatchers.IO) {
                    val monitor =
                        HSMonitor("network", queryMgmCountRequest.apiName)
                    val mtopResponseWrap =
                        MtopResponseWrapper(TalvarioMtopStation.syncStart(queryMgmCountRequest))
                    // Only the first value of the header list is used, and a missing header gives
                    // null.
                    val eagleEyeId =
                        (mtopResponseWrap.mtopResponse.headerFields["x-eagleeye-id"] as List<String?>?)?.get(
                            0
                        )
                    // The commit runs before the failure check, so failed calls are recorded too,
                    // with 1 for success and 0 otherwise.
                    monitor.commit(
                        if (mtopResponseWrap.isApiSuccess) 1 else 0, eagleEyeId,
                        mtopResponseWrap.retCode, mtopResponseWrap.mtopResponse.retMsg, null
                    )
                    // Throwing skips the parsing and the flow update and lands in the catch below.
                    if (!mtopResponseWrap.isApiSuccess) {
                        throw TalvarioRemoteException(
                            mtopResponseWrap.mtopResponse,
                            mtopResponseWrap.mtopResponse.retMsg,
                            mtopResponseWrap.retCode,
                            mtopResponseWrap.response
                        )
                    }
                    JSON.parseObject(
                        mtopResponseWrap.data.toString(),
                        QueryMgmCountResponse::class.java
                    )
                }
                // A null response or null data leaves the flow unchanged, so a later call never
                // clears an earlier value.
                responseData?.data?.let {
                    queryMgmCountFlow.value = it
                }
            } catch (e: Throwable) {
                // No error state is exposed, and callers only see the flow keep its last value.
                e.printStackTrace()
            }
        }
    }
}

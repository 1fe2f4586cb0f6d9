/*
 * Holds the state for an MGM screen in five state flows that the UI observes. Coroutines in
 * viewModelScope fill these flows, and each one runs a single network request on the IO
 * dispatcher. initMgm must run first: it stores uid, which every later request reads, and launches
 * three independent loads. Each request follows the same path: it creates an HSMonitor, runs the
 * request synchronously through TalvarioMtopStation, commits the outcome and trace id, throws on
 * API failure, and then parses the data with fastjson. runCatching catches every failure, and only
 * submit shows one to the user.
 */
package com.valrinor.hsprofile.model

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.alibaba.fastjson.JSON
import com.allemex.businessimpl.track.dp2.HSMonitor
import com.allemex.businessimpl.widget.HSToast
import com.valrinor.hsprofile.R
import com.valrinor.hsprofile.request.AppMgmCodeRequest
import com.valrinor.hsprofile.request.ApplyMgmCodeRequest
import com.valrinor.hsprofile.request.CheckMgmCodeRequest
import com.valrinor.hsprofile.request.QueryMgmCountRequest
import com.valrinor.hsprofile.request.ResAppMgmRequest
import com.talvario.network.TalvarioMtopStation
import com.talvario.network.data.MtopResponseWrapper
import com.talvario.network.exception.TalvarioRemoteException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class MgmViewModel : ViewModel() {
    /**
     * Set by the first load in initMgm to the returned code, or to empty if the parsed response or
     * its data is null. It keeps its old value if the request fails.
     */
    val mgmCodeFlow = MutableStateFlow("")
    /**
     * Starts as false rather than null. checkMgmCode overwrites it with the response data, which
     * becomes null when parsing yields null.
     */
    val checkMgmCodeFlow = MutableStateFlow<Boolean?>(false)
    /**
     * Stays null until submit succeeds and is then set only to true. Nothing in this class resets
     * it, so a second submit cannot clear it.
     */
    val applyMgmCodeFlow = MutableStateFlow<Boolean?>(null)
    /**
     * Written only when the reward list is non-empty, and then only from its first element.
     */
    val resAppMgmFlow = MutableStateFlow<ResAppMgmResourceContent?>(null)

    /**
     * Replaced only by a non-null data payload, so a failed request or an empty response leaves
     * the previous counts visible.
     */
    val queryMgmCountFlow = MutableStateFlow<QueryMgmCountData?>(null)

    /**
     * Every request reads this value. Before initMgm runs it is empty, so calling queryMgmCount,
     * checkMgmCode or submit first would send an empty uid.
     */
    var uid: String = ""
        private set
    /**
     * When true, submit treats any parsed response as a success. A request failure still goes to
     * the error toast.
     */
    var DEBUG_MODE = false
        private set

    /**
     * uid is assigned before anything is launched, so all three coroutines see the new value. They
     * run concurrently, so their flows may fill in any order.
     */
    fun initMgm(uid: String) {
        this.uid = uid

        viewModelScope.launch {
            //获取mgm码
            kotlin.runCatching {
                val appMgmCodeRequest = AppMgmCodeRequest(uid)
                val data = withContext(Dispatchers.IO) {//使用IO线程池处理网络请求
                    val monitor = HSMonitor("network", appMgmCodeRequest.apiName)
                    val wrapper = MtopResponseWrapper(TalvarioMtopStation.syncStart(appMgmCodeRequest))
                    // Takes the first value of the trace header, or null when the header is
                    // missing. An empty value list would throw here, and runCatching absorbs that.
                    val traceId = wrapper.mtopResponse.headerFields["x-eagleeye-id"]?.get(0)
                    // Committed before the success check, so failed calls are also recorded, with
                    // 1 for success and 0 for failure.
                    monitor.commit(
                        if (wrapper.isApiSuccess) 1 else 0,
                        traceId,
                        wrapper.retCode,
                        wrapper.mtopResponse.retMsg,
                        null
                    )
                    if (!wrapper.isApiSuccess) {
                        // The throw leaves withContext and lands in onFailure, which skips the
                        // flow update below.
                        throw TalvarioRemoteException(
                            wrapper.mtopResponse,
                            wrapper.mtopResponse.retMsg,
                            wrapper.retCode,
                            wrapper.response
                        )
                    }
                    // The payload is parsed from its string form. The result can be null, and the
                    // safe calls that follow allow for that.
                    JSON.parseObject(wrapper.data.toString(), AppMgmCodeResponse::class.java)
                }
                mgmCodeFlow.value = data?.data ?: ""
            }.onFailure {
                it.printStackTrace()
            }
        }

        viewModelScope.launch {
            //获取奖励文案
            runCatching {
                val request = ResAppMgmRequest(uid)
                val oldMgmData = withContext(Dispatchers.IO) {//使用IO线程池处理网络请求
                    val monitor = HSMonitor("network", request.apiName)
                    val wrapper = MtopResponseWrapper(TalvarioMtopStation.syncStart(request))
                    val traceId = wrapper.mtopResponse.headerFields["x-eagleeye-id"]?.get(0)
                    monitor.commit(
                        if (wrapper.isApiSuccess) 1 else 0,
                        traceId,
                        wrapper.retCode,
                        wrapper.mtopResponse.retMsg,
                        null
                    )
                    if (!wrapper.isApiSuccess) {
                        throw TalvarioRemoteException(
                            wrapper.mtopResponse,
                            wrapper.mtopResponse.retMsg,
                            wrapper.retCode,
                            wrapper.response
                        )
                    }
                    JSON.parseObject(wrapper.data.toString(), ResAppMgmResponse::class.java)
                }
                // takeIf turns an empty list into null, so the index 0 below is only reached when
                // an element exists.
                oldMgmData?.data?.takeIf { it.isNotEmpty() }?.let {
                    resAppMgmFlow.value = it[0].resourceContent
                }
            }.onFailure {
                it.printStackTrace()
            }
        }


        // Reuses the public method so a caller can later refresh the counts alone without
        // reinitialising.
        queryMgmCount()

    }

    /**
     * Each call launches a new coroutine. Overlapping calls are not cancelled, so whichever
     * finishes last sets the flow.
     */
    fun queryMgmCount() {
        viewModelScope.launch {
            //获取推荐、奖励值
            runCatching {
                val request = QueryMgmCountRequest(uid)
                val queryMgmCountResponse = withContext(Dispatchers.IO) {//使用IO线程池处理网络请求
                    val monitor = HSMonitor("network", request.apiName)
                    val wrapper = MtopResponseWrapper(TalvarioMtopStation.syncStart(request))
                    val traceId = wrapper.mtopResponse.headerFields["x-eagleeye-id"]?.get(0)
                    monitor.commit(
                        if (wrapper.isApiSuccess) 1 else 0,
                        traceId,
                        wrapper.retCode,
                        wrapper.mtopResponse.retMsg,
                        null
                    )
                    if (!wrapper.isApiSuccess) {
                        throw TalvarioRemoteException(
                            wrapper.mtopResponse,
                            wrapper.mtopResponse.retMsg,
                            wrapper.retCode,
                            wrapper.response
                        )
                    }
                    JSON.parseObject(wrapper.data.toString(), QueryMgmCountResponse::class.java)
                }
                queryMgmCountResponse?.data?.let {
                    queryMgmCountFlow.value = it
                }
            }.onFailure {
                it.printStackTrace()
            }
        }
    }


    /**
     * Unlike submit, a failure here is only printed, and the flow keeps its previous value.
     */
    fun checkMgmCode() {
        viewModelScope.launch {
            runCatching {
                val request =
                    CheckMgmCodeRequest(
                        uid
                    )
                val response = withContext(Dispatchers.IO) {//使用IO线程池处理网络请求
                    val monitor = HSMonitor("network", request.apiName)
                    val wrapper = MtopResponseWrapper(TalvarioMtopStation.syncStart(request))
                    val traceId = wrapper.mtopResponse.headerFields["x-eagleeye-id"]?.get(0)
                    monitor.commit(
                        if (wrapper.isApiSuccess) 1 else 0,
                        traceId,
                        wrapper.retCode,
                        wrapper.mtopResponse.retMsg,
                        null
                    )
                    if (!wrapper.isApiSuccess) {
                        throw TalvarioRemoteException(
                            wrapper.mtopResponse,
                            wrapper.mtopResponse.retMsg,
                            wrapper.retCode,
                            wrapper.response
                        )
                    }
                    JSON.parseObject(wrapper.data.toString(), CheckMgmCodeResponse::class.java)
                }
                checkMgmCodeFlow.value = response?.data
            }.onFailure {
                it.printStackTrace()
            }
        }
    }

    /**
     * The code typed by the user is sent with the stored uid. The outcome reaches the UI through
     * applyMgmCodeFlow and a toast.
     */
    fun submit(mgmCode: String) {
        viewModelScope.launch {
            runCatching {
                val request =
                    ApplyMgmCodeRequest(
                        uid,mgmCode
                    )
                val response = withContext(Dispatchers.IO) {//使用IO线程池处理网络请求
                    val monitor = HSMonitor("network", request.apiName)
                    val wrapper = MtopResponseWrapper(TalvarioMtopStation.syncStart(request))
                    val traceId = wrapper.mtopResponse.headerFields["x-eagleeye-id"]?.get(0)
                    monitor.commit(
                        if (wrapper.isApiSuccess) 1 else 0,
                        traceId,
                        wrapper.retCode,
                        wrapper.mtopResponse.retMsg,
                        null
                    )
                    if (!wrapper.isApiSuccess) {
                        throw TalvarioRemoteException(
                            wrapper.mtopResponse,
                            wrapper.mtopResponse.retMsg,
                            wrapper.retCode,
                            wrapper.response
                        )
                    }
                    JSON.parseObject(wrapper.data.toString(), ApplyMgmCodeResponse::class.java)
                }
                val data = response?.data
                // Success depends on one exact errorCode string. With that code, the flow becomes
                // true and the success tip is shown. Any other code, or null data, shows the
                // server message instead, which may itself be null.
                if (data?.errorCode == "1001000010" || DEBUG_MODE)//成功
                {
                    applyMgmCodeFlow.value = true
                    HSToast.showShort(R.string.hs_mgm_success_tip)
                } else
                    HSToast.showShort(data?.errorMsgMdsKeyValue)
            }.onFailure {
                // Network and parse failures show the exception message, which may be null, and
                // leave applyMgmCodeFlow unchanged.
                HSToast.showShort(it.message)
            }
        }

    }
}

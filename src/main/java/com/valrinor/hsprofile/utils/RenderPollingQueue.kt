/*
 * Polls a design's detail request in the background until its status leaves 20, then publishes the
 * bean on a shared flow. enqueuePolling starts one polling coroutine per id-plus-version key, and
 * later calls with the same key start nothing until resetPollingHistory clears every key for that
 * id. The private send extension makes each network call, reports it to the monitor and parses the
 * JSON.
 */
package com.valrinor.hsprofile.utils

import androidx.annotation.Keep
import com.alibaba.fastjson.JSON
import com.allemex.businessimpl.track.dp2.HSMonitor
import com.valrinor.hsdesignapi.model.DesignBean
import com.valrinor.hsprofile.request.DesignDetailRequest
import com.talvario.network.BaseTalvarioRequest
import com.talvario.network.TalvarioMtopStation
import com.talvario.network.data.MtopResponseWrapper
import com.talvario.network.exception.TalvarioRemoteException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class RenderPollingQueue(private val workScope: CoroutineScope) {

    /**
     * With no replay or buffer, emit waits for the current collectors, and a result emitted while
     * nobody collects is not kept.
     */
    private val _renderResult = MutableSharedFlow<RenderResult>()
    val renderResult: SharedFlow<RenderResult> = _renderResult.asSharedFlow()

    private val historyList = mutableListOf<String>()
    /**
     * Maps each history key back to its id, so resetPollingHistory can match keys without parsing
     * them.
     */
    private val historyIds = mutableMapOf<String, String>()
    fun enqueuePolling(id: String, version: String?) {
        // The key is the id followed by the version, or the id alone when the version is null: id
        // "a1" with version "3" gives "a13".
        if (!historyList.contains("$id${version.orEmpty()}")) {
            historyList.add("$id${version.orEmpty()}")
            historyIds["$id${version.orEmpty()}"] = id
            workScope.launch(Dispatchers.IO) {
                // Poll up to three times, 10 s apart, until the status is no longer 20
                var retry = 3
                while (retry-- > 0) {
                    delay(10 * 1000)
                    try {
                        val bean = DesignDetailRequest(id).send(DesignBean::class.java)
                        if (bean.status != 20) {
                            _renderResult.emit(RenderResult(bean))
                            // Cancels this coroutine's job, and the loop then ends at the next
                            // delay, which throws cancellation outside the try.
                            cancel()
                        }
                    } catch (e: Exception) {
                        // a failed attempt is ignored and the next one follows
                    }
                }
            }
        }
    }

    fun resetPollingHistory(id: String) {
        // This removes every key queued for the id, whatever its version.
        historyList.removeAll { historyIds[it] == id }
    }

    @Keep
    data class RenderResult(val designBean: DesignBean)

    companion object
}

/**
 * Runs the request synchronously on IO and commits 1 or 0 with the first x-eagleeye-id header
 * value. It throws TalvarioRemoteException when the API fails, and otherwise parses data as clazz.
 */
private suspend inline fun <T> BaseTalvarioRequest.send(clazz: Class<T>): T = withContext(Dispatchers.IO) {
    val monitor = HSMonitor("network", apiName)
    val wrapper = MtopResponseWrapper(TalvarioMtopStation.syncStart(this@send))
    val traceId = wrapper.mtopResponse.headerFields["x-eagleeye-id"]?.get(0)
    monitor.commit(if (wrapper.isApiSuccess) 1 else 0, traceId, wrapper.retCode, wrapper.mtopResponse.retMsg, null)
    if (!wrapper.isApiSuccess) {
        throw TalvarioRemoteException(
            wrapper.mtopResponse,
            wrapper.mtopResponse.retMsg,
            wrapper.retCode,
            wrapper.response
        )
    }
    JSON.parseObject(wrapper.data.toString(), clazz)
}

/*
 * Two suspend extensions send a BaseTalvarioRequest on a dispatcher, Dispatchers.IO unless one is
 * given, and wait for the response. Each call runs TalvarioMtopStation.syncStart, wraps the result
 * in MtopResponseWrapper and records an HSMonitor entry with the outcome, the x-eagleeye-id trace
 * id, the ret code and the message. A failed API result becomes a TalvarioRemoteException. sendRaw
 * hands back the wrapper itself, while send parses its data into the requested class with
 * fastjson.
 */
package com.talvario.android.network

import com.alibaba.fastjson.JSON
import com.allemex.businessimpl.track.dp2.HSMonitor
import com.talvario.network.BaseTalvarioRequest
import com.talvario.network.TalvarioMtopStation
import com.talvario.network.data.MtopResponseWrapper
import com.talvario.network.exception.TalvarioRemoteException
import com.talvario.network.interf.IMtopResponse
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * 提供简单的挂起接口发送请求和接受响应，不关注业务成功与否
 */
@Throws(TalvarioRemoteException::class)
suspend fun BaseTalvarioRequest.sendRaw(dispatcher: CoroutineDispatcher = Dispatchers.IO): IMtopResponse {
    // withContext suspends the caller while the blocking syncStart call runs on the chosen
    // dispatcher.
    return withContext(dispatcher) {
        val monitor = HSMonitor("network", this@sendRaw.apiName)
        val response = TalvarioMtopStation.syncStart(this@sendRaw).let { MtopResponseWrapper(it) }
        // Monitoring and the failure check only run when the response carries headers
        val headerFields = response.mtopResponse.headerFields
        if (headerFields != null) {
            // Only the first value of the trace header is kept, and it is null when the header is
            // absent.
            val eagleEyeId = headerFields["x-eagleeye-id"]?.get(0)
            // The first argument is 1 for API success and 0 otherwise, followed by the trace id,
            // ret code and ret message.
            monitor.commit(
                if (response.isApiSuccess) {
                    1
                } else {
                    0
                }, eagleEyeId, response.retCode, response.mtopResponse.retMsg, null
            )
            if (!response.isApiSuccess) {
                // The exception carries the raw response, its message and the ret code so callers
                // can inspect the failure.
                throw TalvarioRemoteException(
                    response.mtopResponse,
                    response.mtopResponse.retMsg,
                    response.retCode,
                    response.response
                )
            }
        }
        return@withContext response
    }
}

/**
 * 自动解析返回结果，具体业务业务请关注returnCode
 */
@Throws(Exception::class)
suspend fun <T> BaseTalvarioRequest.send(clazz: Class<T>, dispatcher: CoroutineDispatcher = Dispatchers.IO): T? {
    return withContext(dispatcher) {
        val monitor = HSMonitor("network", this@send.apiName)
        val response = TalvarioMtopStation.syncStart(this@send).let { MtopResponseWrapper(it) }
        // Unlike sendRaw, monitoring and the failure check run even when headerFields is null.
        val eagleEyeId = response.mtopResponse.headerFields?.get("x-eagleeye-id")?.get(0)
        monitor.commit(
            if (response.isApiSuccess) {
                1
            } else {
                0
            }, eagleEyeId, response.retCode, response.mtopResponse.retMsg, null
        )
        // A failed API result throws TalvarioRemoteException, so a null result can only come from
        // parsing.
        if (!response.isApiSuccess) {
            throw TalvarioRemoteException(
                response.mtopResponse,
                response.mtopResponse.retMsg,
                response.retCode,
                response.response
            )
        }
        // The data is turned into text and parsed by fastjson into clazz; a parse error goes up to
        // the caller unchanged.
        return@withContext JSON.parseObject(response.data.toString(), clazz)
    }
}

/*
 * Fetches the full model list of one model package with a blocking network call on the IO
 * dispatcher and returns it as a single page with no previous or next key. Every call is recorded
 * by the monitor before its outcome is checked. API failures, parse results without a list and
 * other throwables all come back as LoadResult.Error instead of being thrown.
 */
package com.valrinor.hsmodel.view.collection

import androidx.paging.PagingSource
import androidx.paging.PagingState

import com.alibaba.fastjson.JSON
import com.allemex.businessimpl.track.dp2.HSMonitor
import com.allemex.vip.api.ModelListRequest
import com.valrinor.hsmodel.model.ModelInfo
import com.talvario.network.TalvarioMtopStation
import com.talvario.network.data.MtopResponseWrapper
import com.talvario.network.exception.TalvarioRemoteException

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Loads the models of one model package in a single page.
 */
class ModelListPagingSource(val modelPackageId: String) : PagingSource<Int, ModelInfo>() {
    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, ModelInfo> {
        return try {
            val page = params.key
            val request = ModelListRequest(modelPackageId)
            // syncStart blocks the thread, so the whole request, monitoring and parsing run off
            // the caller's dispatcher.
            val bean = withContext(Dispatchers.IO) {
                val hsMonitor = HSMonitor("network", request.apiName)
                val response = TalvarioMtopStation.syncStart(request)
                val mtopResponseWrapper = MtopResponseWrapper(response)
                val headerFields: List<String>? =
                    mtopResponseWrapper.mtopResponse.headerFields["x-eagleeye-id"]
                val requestId = headerFields?.get(0)
                // Commits 1 for an API success and 0 otherwise, before the failure branch, so
                // failed calls are still reported.
                hsMonitor.commit(
                    if (mtopResponseWrapper.isApiSuccess) 1 else 0,
                    requestId,
                    mtopResponseWrapper.retCode,
                    mtopResponseWrapper.mtopResponse.retMsg,
                    null
                )
                // Throwing here sends the failure to the catch below, which wraps it in
                // LoadResult.Error.
                if (!mtopResponseWrapper.isApiSuccess) {
                    throw TalvarioRemoteException(
                        mtopResponseWrapper.mtopResponse,
                        mtopResponseWrapper.mtopResponse.retMsg,
                        mtopResponseWrapper.retCode,
                        mtopResponseWrapper.response
                    )
                }
                JSON.parseObject(
                    mtopResponseWrapper.data.toString(),
                    ModelInfoListBean::class.java
                )
            }
            // Null previous and next keys mean no further pages are ever requested. A null bean or
            // result throws NullPointerException, which also ends up as LoadResult.Error.
            LoadResult.Page(bean!!.result!!, null, null)
        } catch (e: Throwable) {
            LoadResult.Error(e)
        }
    }

    /**
     * With no refresh key, a refresh reloads from the initial key, which this source does not read
     * anyway.
     */
    override fun getRefreshKey(state: PagingState<Int, ModelInfo>): Int? {
        return null
    }
}

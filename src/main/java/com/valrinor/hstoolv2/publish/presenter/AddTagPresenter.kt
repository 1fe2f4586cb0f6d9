/*
 * Fetches recommended and searched hashtag pages for the tag picker and creates new tags. Both
 * page requests follow the same steps. They send the request synchronously on the IO dispatcher
 * and record the outcome with HSMonitor. They throw on API failure or parse the data into
 * HashTagResponse, and pass the page or any error to the caller's callback. addTag instead shows a
 * loading dialog, hands the raw response data to the view, and shows a toast on failure.
 */
package com.valrinor.hstoolv2.publish.presenter

import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.JSONObject
import com.allemex.businessimpl.track.dp2.HSMonitor
import com.allemex.businessimpl.widget.HSLoadingDialog
import com.allemex.businessimpl.widget.HSToast
import com.valrinor.hstoolv2.R
import com.valrinor.hstoolv2.publish.contract.IAddTagContract
import com.valrinor.hstoolv2.publish.request.AddHashTagRequest
import com.valrinor.hstoolv2.publish.request.HashTagResponse
import com.valrinor.hstoolv2.publish.request.TagRecommendRequest
import com.valrinor.hstoolv2.publish.request.TagSearchRequest
import com.talvario.android.network.sendRaw
import com.talvario.base.BasePresenter
import com.talvario.commonview.mtoplist.IPageResponse
import com.talvario.network.TalvarioMtopStation
import com.talvario.network.data.MtopResponseWrapper
import com.talvario.network.exception.TalvarioRemoteException
import com.talvario.network.interf.IMtopResponse
import com.talvario.network.interf.IRequestCallback
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class AddTagPresenter : BasePresenter<IAddTagContract.View>() {

    suspend fun requestRecommendHashTags(
        typeId: Int?,
        pageNo: Int,
        callback: IRequestCallback<IPageResponse<JSONObject>>
    ) {
        try {
            // A null typeId is sent as 0.
            val request = TagRecommendRequest(typeId ?: 0, pageNo)
            // syncStart blocks, so the exchange runs on the IO dispatcher; withContext then
            // resumes on the caller's context before either callback is invoked.
            val result = withContext(Dispatchers.IO) {
                val monitor = HSMonitor("network", request.apiName)
                val mtopResponse = MtopResponseWrapper(TalvarioMtopStation.syncStart(request))
                // The trace id is the first value of the x-eagleeye-id header, or null when the
                // header is absent.
                val traceId = mtopResponse.mtopResponse
                    .getHeaderFields()["x-eagleeye-id"]?.get(0)
                // The monitor is committed before the success check so that failed calls are
                // recorded too, with status 1 for success and 0 for failure.
                monitor.commit(
                    if (mtopResponse.isApiSuccess) 1 else 0,
                    traceId,
                    mtopResponse.retCode,
                    mtopResponse.mtopResponse.retMsg,
                    null
                )
                if (!mtopResponse.isApiSuccess) {
                    // This exception leaves withContext and reaches the catch below, so it is
                    // reported through callback.onError rather than thrown to the caller.
                    throw TalvarioRemoteException(
                        mtopResponse.mtopResponse, mtopResponse.mtopResponse.retMsg,
                        mtopResponse.retCode, mtopResponse.response
                    )
                } else {
                    return@withContext  JSON.parseObject(
                        mtopResponse.data.toString(),
                        HashTagResponse::class.java
                    )
                }
            }
            callback.onSuccess(result)
        } catch (e: Throwable) {
            // Every Throwable ends here, including JSON parse errors, so onSuccess is only called
            // with a parsed page.
            callback.onError(e)
        }
    }

    /**
     * Follows the same steps as requestRecommendHashTags, with the search text added to the
     * request.
     */
    suspend fun requestSearch(
        typeId: Int?,
        tag: String,
        pageNo: Int,
        callback: IRequestCallback<IPageResponse<JSONObject>>
    ) {
        try {
            val request = TagSearchRequest(typeId ?: 0, tag, pageNo)
            val result = withContext(Dispatchers.IO) {
                val monitor = HSMonitor("network", request.apiName)
                val mtopResponse = MtopResponseWrapper(TalvarioMtopStation.syncStart(request))
                val traceId = mtopResponse.mtopResponse
                    .getHeaderFields()["x-eagleeye-id"]?.get(0)
                monitor.commit(
                    if (mtopResponse.isApiSuccess) 1 else 0,
                    traceId,
                    mtopResponse.retCode,
                    mtopResponse.mtopResponse.retMsg,
                    null
                )
                if (!mtopResponse.isApiSuccess) {
                    throw TalvarioRemoteException(
                        mtopResponse.mtopResponse, mtopResponse.mtopResponse.retMsg,
                        mtopResponse.retCode, mtopResponse.response
                    )
                } else {
                    return@withContext  JSON.parseObject(
                        mtopResponse.data.toString(),
                        HashTagResponse::class.java
                    )
                }
            }
            callback.onSuccess(result)
        } catch (e: Throwable) {
            callback.onError(e)
        }
    }

    suspend fun addTag(tag: String) {
        // The finally block hides this dialog whether the request succeeds or fails.
        HSLoadingDialog.show()
        try {
            val request = AddHashTagRequest(tag)
            val response: IMtopResponse = request.sendRaw()
            // The view receives the unparsed response data.
            ui.onTagAdd(response.data)
        } catch (e: Throwable) {
            // The caught error is not shown; the user sees a generic retry message.
            HSToast.showShort(R.string.common_error_server_wrong_try_again)
        } finally {
            HSLoadingDialog.hide()
        }
    }
}

/*
 * Implements the contest API by sending a contest-info request synchronously on the IO dispatcher
 * and recording the outcome with a network monitor. An unsuccessful response fails with a remote
 * exception. Otherwise the response data is parsed as JSON into a bean, which is then mapped to
 * the model with mode 0. The item view factory is a stateless singleton that creates a new
 * ContestItemView per call.
 */
package com.valrinor.hsdesign

import android.view.ViewGroup
import com.alibaba.fastjson.JSON
import com.allemex.businessimpl.track.dp2.HSMonitor
import com.valrinor.hscontestapi.IHSContestApi
import com.valrinor.hscontestapi.interf.IContestItemView
import com.valrinor.hscontestapi.interf.IContestItemViewFactory
import com.valrinor.hscontestapi.model.ContestBean
import com.valrinor.hscontestapi.model.ContestInfoModel
import com.valrinor.hscontestapi.utils.toModel
import com.valrinor.hsdesign.model.request.ContestInfoRequest
import com.valrinor.hsdesign.widget.ContestItemView
import com.talvario.network.TalvarioMtopStation
import com.talvario.network.data.MtopResponseWrapper
import com.talvario.network.exception.TalvarioRemoteException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class HSContestApiImpl : IHSContestApi {
    override suspend fun getContest(contestId: String): ContestInfoModel {
        // If the data parses to null, the !! after withContext throws a NullPointerException
        // before mapping.
        return ContestInfoRequest(contestId).let { request: ContestInfoRequest ->
            withContext(Dispatchers.IO) {
                // A monitor is created per request, keyed by the request's API name.
                val monitor = HSMonitor("network", request.apiName)
                TalvarioMtopStation.syncStart(request).let { MtopResponseWrapper(it) }.apply {
                        // The commit runs before the success check, so failed calls are recorded
                        // too. It passes 1 or 0 for success, the first x-eagleeye-id header value
                        // or null when that header is absent, the return code and the message.
                        monitor.commit(
                            if (isApiSuccess) 1 else 0,
                            mtopResponse.headerFields["x-eagleeye-id"]?.get(0),
                            retCode,
                            mtopResponse.retMsg,
                            null
                        )

                        // Throwing here leaves withContext, so no parsing happens and the
                        // exception reaches the caller of getContest.
                        if (!isApiSuccess) throw TalvarioRemoteException(
                            mtopResponse,
                            mtopResponse.retMsg,
                            retCode,
                            response
                        )
                    }.data.toString().let { JSON.parseObject(it, ContestBean::class.java) }
            }!!.toModel()
        }
    }

    override val contestItemViewFactory: IContestItemViewFactory
        get() = ContestItemViewFactory

    object ContestItemViewFactory : IContestItemViewFactory {
        /**
         * Only the parent is passed to ContestItemView, so attachToParent has no effect here.
         */
        override fun obtainContestItemView(parent: ViewGroup, attachToParent: Boolean): IContestItemView {
            return ContestItemView(parent)
        }

    }
}

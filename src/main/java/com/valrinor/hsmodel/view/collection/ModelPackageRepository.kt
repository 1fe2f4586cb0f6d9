/*
 * Sends a network request and turns its data into a ModelPackageListBean. send takes the response
 * from TalvarioMtopStation.syncStart and records the outcome with HSMonitor. It then either throws
 * on an API failure or parses the response data with fastjson into the given class.
 */
package com.valrinor.hsmodel.view.collection

import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.JSONObject
import com.allemex.businessimpl.track.dp2.HSMonitor
import com.valrinor.hsmodel.model.ModelPackageListBean
import com.talvario.network.BaseTalvarioRequest
import com.talvario.network.TalvarioMtopStation
import com.talvario.network.data.MtopResponseWrapper
import com.talvario.network.exception.TalvarioRemoteException

class ModelPackageRepository {

    private fun send(request: BaseTalvarioRequest, api: Class<ModelPackageListBean>): ModelPackageListBean? {
        val monitor = HSMonitor("network", request.apiName)
        val mtopResponseWrapper = MtopResponseWrapper(
            TalvarioMtopStation.syncStart(request)
        )

        // Commits before the success check, so failed calls are also recorded, with 1 or 0 for
        // success, the first x-eagleeye-id header value, the ret code and the message.
        monitor.commit(
            if (mtopResponseWrapper.isApiSuccess) 1 else 0,
            mtopResponseWrapper.mtopResponse.getHeaderFields().get("x-eagleeye-id")
                ?.get(0), mtopResponseWrapper.retCode, mtopResponseWrapper.mtopResponse.retMsg, null
        )
        // Failure leaves through TalvarioRemoteException, so a normal return always comes from
        // parsing the response data.
        if (!mtopResponseWrapper.isApiSuccess()) {
            throw TalvarioRemoteException(
                mtopResponseWrapper.getMtopResponse(), mtopResponseWrapper.getMtopResponse().getRetMsg(),
                mtopResponseWrapper.getRetCode(), mtopResponseWrapper.getResponse()
            )
        }
        return JSON.parseObject(mtopResponseWrapper.data.toString(), api)


    }
}

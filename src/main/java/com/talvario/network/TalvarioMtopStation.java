/*
 * Turns a BaseTalvarioRequest into a configured MtopBusiness and runs it, either asynchronously
 * with a MtopCallbackChain listener or synchronously. obtainBusiness converts the request and lets
 * the global wrapper edit it. It then builds the business on the Mtop instance named by
 * mtopInstanceId, using the method, headers, timeouts and the optional cache, WUA and custom
 * domains taken from the request.
 */
package com.talvario.network;

import com.talvario.appinfo.AppGlobals;
import com.talvario.appinfo.AppPackageInfo;
import com.talvario.network.interf.ICustomDomain;
import com.talvario.network.interf.IMtopCancelable;
import com.talvario.network.interf.IResponseProcessor;
import com.taobao.tao.remotebusiness.MtopBusiness;

import java.util.List;

import mtopsdk.mtop.domain.MtopRequest;
import mtopsdk.mtop.domain.MtopResponse;
import mtopsdk.mtop.intf.Mtop;
import mtopsdk.mtop.util.MtopConvert;

/**
 * Request data in the channel
 *
 */

public class TalvarioMtopStation {

    public static IMtopCancelable start(BaseTalvarioRequest request, List<IResponseProcessor> responseProcessorList) {
        MtopBusiness mtopBusiness = obtainBusiness(request);
        // Each call gets its own chain, so MtopCall and ChainData belong to one request; the chain
        // constructor also splits the processor list in place.
        MtopCallbackChain listener = new MtopCallbackChain(request, responseProcessorList);
        mtopBusiness.registerListener(listener);
        mtopBusiness.startRequest();
        return new MtopCancelableCall(mtopBusiness);

    }

    /**
     * Synchronization request. It needs to be called in a separate thread, otherwise it will be blocked.
     */
    public static MtopResponse syncStart(BaseTalvarioRequest request) {
        MtopBusiness mtopBusiness = obtainBusiness(request);
        // This blocks the calling thread until the response arrives; no response processors run on
        // this path, and the raw MtopResponse is returned.
        return mtopBusiness.syncRequest();
    }

    public static MtopBusiness obtainBusiness(BaseTalvarioRequest request) {
        String mtopInstanceId = request.mtopInstanceId();
        MtopRequest mtopRequest = MtopConvert.inputDoToMtopRequest(request);
        TalvarioMtopGlobalTraffic.IRequestWrapper wrapper = TalvarioMtopGlobalTraffic.getInstance().getRequestWrapper();
        if (wrapper != null) {
            // The wrapper runs after conversion and before build, so its edits to the MtopRequest
            // reach the built business.
            wrapper.wrapRequest(mtopRequest);
        }
        // A null instance id, which is the base class default, is passed unchanged to
        // Mtop.instance.
        Mtop mtopInstance = Mtop.instance(mtopInstanceId, AppGlobals.getApplication());
        // The timeouts come from the request, whose defaults are the global config values, -1
        // unless set.
        MtopBusiness business = MtopBusiness.build(mtopInstance, mtopRequest, AppPackageInfo.getTtid())
                .reqMethod(request.method())
                .headers(request.headers())
                .setConnectionTimeoutMilliSecond(request.timeout())
                .setSocketTimeoutMilliSecond(request.socketTimeout())
                .handler(null);
        if (request.useCache()) {
            business.useCache();
        }

        if (request.useWua()) {
            business.useWua();
        }

        ICustomDomain customDomain = request.customDomain();
        if (customDomain != null) {
            business.setCustomDomain(customDomain.onlineDomain(),
                    customDomain.preDomain(),
                    customDomain.testDomain());
        }
        return business;
    }

    public static class MtopCancelableCall implements IMtopCancelable {
        public MtopBusiness business;

        public MtopCancelableCall(MtopBusiness business) {
            this.business = business;
        }


    }
}

/*
 * Ends a processing chain by choosing success or error: success needs a response, API success from
 * mtopsdk, and no error marked by an earlier processor. On failure it builds a
 * TalvarioRemoteException from the response and the chain status, passes it to the global
 * exception handler if one is set, then hands it to onError. Subclasses supply only the two
 * callbacks, since process is final.
 */
package com.talvario.network.interf.processor;

import com.alibaba.fastjson.JSONObject;
import com.talvario.network.TalvarioMtopGlobalTraffic;
import com.talvario.network.data.ChainStatusData;
import com.talvario.network.exception.TalvarioRemoteException;
import com.talvario.network.interf.HasMtopResponse;
import com.talvario.network.interf.IMtopResponse;
import com.talvario.network.interf.IResponseChain;
import com.talvario.network.interf.IResponseProcessor;

import mtopsdk.mtop.domain.MtopResponse;

public abstract class AbsCallbackProcessor implements IResponseProcessor {

    @Override
    public final void process(IResponseChain chain) {
        ChainStatusData chainStatusData = chain.getChainData().getChainStatusData();
        IMtopResponse mtopResponse = chain.getMtopCall().getMtopResponse();
        // An error marked by an earlier step, such as a failed parse, overrides API-level success.
        if (mtopResponse != null && mtopResponse.isApiSuccess() && (!chainStatusData.isError())) {
            onSuccess(chain);
        } else {
            onError(provideCallbackException(chain));
        }
    }

    public abstract void onSuccess(IResponseChain chain);

    public abstract void onError(Throwable throwable);

    /**
     * Reads only the chain passed in, and every call, even one made outside process, reports to
     * the global handler.
     */
    public static Throwable provideCallbackException(IResponseChain chain) {
        IMtopResponse mtopResponse = chain.getMtopCall().getMtopResponse();
        ChainStatusData chainStatusData = chain.getChainData().getChainStatusData();
        String retCode = null;
        JSONObject response = null;
        MtopResponse originMtopResponse = null;

        if (mtopResponse != null) {
            retCode = mtopResponse.getRetCode();
            response = mtopResponse.getResponse();
        }

        if (mtopResponse instanceof HasMtopResponse) {
            originMtopResponse = ((HasMtopResponse) mtopResponse).getMtopResponse();
        }

        // Priority: a marked chain error wins, then a missing response, then an API failure; for
        // example, an API success whose parse failed yields "parse response error" from
        // ParseDataProcessor. "unknown error" is reached only when none of these holds.
        String msg = chainStatusData.isError() ?
                chainStatusData.getMsg() :
                mtopResponse == null ? "response invalid"
                        : !mtopResponse.isApiSuccess() ? "bussiness error"
                        : "unknown error";

        TalvarioRemoteException e = new TalvarioRemoteException(originMtopResponse, msg, retCode, response);
        TalvarioMtopGlobalTraffic.IExceptionHandler handler = TalvarioMtopGlobalTraffic
                .getInstance()
                .getExceptionHandler();
        // The handler sees the exception before onError runs, and the exception is returned
        // whether or not a handler is set.
        if (handler != null) {
            handler.handleException(e);
        }
        return e;
    }

}

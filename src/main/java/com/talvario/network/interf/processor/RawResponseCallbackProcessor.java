/*
 * Passes the unparsed IMtopResponse to the callback on success, or the exception built by
 * AbsCallbackProcessor on error; a null callback makes both do nothing.
 */
package com.talvario.network.interf.processor;

import com.talvario.network.interf.IMtopResponse;
import com.talvario.network.interf.IRequestCallback;
import com.talvario.network.interf.IResponseChain;

public class RawResponseCallbackProcessor extends AbsCallbackProcessor{

    public IRequestCallback<IMtopResponse> callback;

    public RawResponseCallbackProcessor(IRequestCallback<IMtopResponse> callback) {
        this.callback = callback;
    }

    @Override
    public void onSuccess(IResponseChain chain) {
        // process reaches onSuccess only with a non-null response, so the response check matters
        // only for direct calls.
        if (callback != null && chain.getMtopCall().getMtopResponse() != null) {
            callback.onSuccess(chain.getMtopCall().getMtopResponse());
        }
    }

    @Override
    public void onError(Throwable throwable) {
        if (callback != null) {
            callback.onError(throwable);
        }
    }
}

/*
 * Pairs a request with its response, which may be supplied after construction, so getMtopResponse
 * returns null until a response is set.
 */
package com.talvario.network.data;

import androidx.annotation.Nullable;

import com.talvario.network.interf.IMtopCall;
import com.talvario.network.interf.IMtopRequest;
import com.talvario.network.interf.IMtopResponse;

public class MtopCall implements IMtopCall {

    public IMtopRequest mtopRequest;

    public IMtopResponse mtopResponse;

    public MtopCall(IMtopRequest mtopRequest, IMtopResponse mtopResponse) {
        this.mtopRequest = mtopRequest;
        this.mtopResponse = mtopResponse;
    }

    /**
     * Leaves the response null until setMtopResponse is called; if callback processors run before
     * that, they take the error path with "response invalid".
     */
    public MtopCall(IMtopRequest mtopRequest) {
        this.mtopRequest = mtopRequest;
    }

    public void setMtopResponse(IMtopResponse mtopResponse) {
        this.mtopResponse = mtopResponse;
    }

    @Nullable
    @Override
    public IMtopResponse getMtopResponse() {
        return mtopResponse;
    }
}

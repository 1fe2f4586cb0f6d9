/*
 * Describes a request to the design render API at version 1.0 for one design id, with Ecode
 * required.
 */
package com.valrinor.hstoolv2.publish.request;

import com.talvario.network.BaseTalvarioRequest;

import mtopsdk.mtop.domain.MethodEnum;

public class ReRenderRequest extends BaseTalvarioRequest {

    public String designId;

    public ReRenderRequest(String designId) {
        this.designId = designId;
    }

    /**
     * Overrides the base request's method choice so that this request is sent as GET.
     */
    @Override
    public MethodEnum method() {
        return MethodEnum.GET;
    }

    @Override
    public String getApiName() {
        return "mtop.valrinor.global.mobile.app.design.render";
    }

    @Override
    public String getApiVersion() {
        return "1.0";
    }

    @Override
    public boolean getNeedEcode() {
        return true;
    }
}

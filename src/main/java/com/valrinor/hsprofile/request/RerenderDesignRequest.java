/*
 * GET request, version 1.0, to the design render endpoint. It carries the id of one design, taken
 * once at construction.
 */
package com.valrinor.hsprofile.request;

import com.talvario.network.BaseTalvarioRequest;

import mtopsdk.mtop.domain.MethodEnum;

public class RerenderDesignRequest extends BaseTalvarioRequest {

    /**
     * Public and mutable, so it can be changed after construction and before the request is sent.
     */
    public String designId;

    public RerenderDesignRequest(String designId) {
        this.designId = designId;
    }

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

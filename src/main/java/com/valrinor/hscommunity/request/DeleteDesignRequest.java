/*
 * Describes a design-delete call for the talvario network layer. It holds the designId given to
 * the constructor and supplies the API name, version 1.0, the GET method and a getNeedEcode value
 * of true.
 */
package com.valrinor.hscommunity.request;

import com.talvario.network.BaseTalvarioRequest;

import mtopsdk.mtop.domain.MethodEnum;

public class DeleteDesignRequest extends BaseTalvarioRequest {

    public String designId;

    public DeleteDesignRequest(String designId) {
        this.designId = designId;
    }

    @Override
    public MethodEnum method() {
        return MethodEnum.GET;
    }

    @Override
    public String getApiName() {
        return "mtop.valrinor.global.mobile.app.design.delete";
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

/*
 * Request naming the design delete endpoint, version 1.0, for the designId passed in. Because
 * method() is not overridden, the request method comes from BaseTalvarioRequest's default.
 */
package com.valrinor.hsprofile.request;

import com.talvario.network.BaseTalvarioRequest;

public class DeleteDesignRequest extends BaseTalvarioRequest {
    public String designId;

    public DeleteDesignRequest(String designId) {
        this.designId = designId;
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

/*
 * Request for the design delete API, version "1.0", that names the design by the id passed to the
 * constructor and stored in designId; getNeedEcode answers true.
 */
package com.valrinor.talvario.designing.save.request;

import com.talvario.network.BaseTalvarioRequest;

public class DeleteDesignRequest extends BaseTalvarioRequest {
    public String designId;

    public DeleteDesignRequest(String id) {
        this.designId = id;
    }

    @Override
    public boolean getNeedEcode() {
        return true;
    }

    @Override
    public String getApiVersion() {
        return "1.0";
    }

    @Override
    public String getApiName() {
        return "mtop.valrinor.global.mobile.app.design.delete";
    }
}

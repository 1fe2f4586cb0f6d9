/*
 * Request for the design changestatus API, version "1.0", that carries a design id and an integer
 * status; getNeedEcode answers true.
 */
package com.valrinor.talvario.designing.save.request;

import com.talvario.network.BaseTalvarioRequest;

public class ChangeOldDesignStatusRequest extends BaseTalvarioRequest {
    public String id;

    public int status;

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
        return "mtop.valrinor.global.mobile.app.design.changestatus";
    }
}

/*
 * Request for the design editget API, version "1.0", that carries the two string fields itm and tp
 * and has only a no-argument constructor; getNeedEcode answers true.
 */
package com.valrinor.talvario.designing.save.request;

import com.talvario.network.BaseTalvarioRequest;

public class GetDesignDetailRequest extends BaseTalvarioRequest {

    public String itm;
    public String tp;

    public GetDesignDetailRequest() {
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
        return "mtop.valrinor.global.mobile.app.design.v1.editget";
    }
}

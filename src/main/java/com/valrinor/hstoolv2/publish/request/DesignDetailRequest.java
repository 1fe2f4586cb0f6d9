/*
 * Describes a request to the design-get API at version 1.0 that names one design by the id passed
 * to the constructor; Ecode is required.
 */
package com.valrinor.hstoolv2.publish.request;

import com.talvario.network.BaseTalvarioRequest;

public class DesignDetailRequest extends BaseTalvarioRequest {

    public String id;

    public DesignDetailRequest(String id) {
        this.id = id;
    }

    @Override
    public String getApiName() {
        return "mtop.valrinor.global.mobile.app.design.get";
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

/*
 * Describes a call to the app design detail endpoint, version 1.0, for the design whose id is set
 * in id. getNeedEcode answers false for it.
 */
package com.valrinor.hscommunity.detail.request;

import com.talvario.network.BaseTalvarioRequest;

public class DesignDetailRequest extends BaseTalvarioRequest {
    public String id;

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
        return false;
    }
}

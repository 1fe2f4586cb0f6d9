/*
 * Describes a request to the design-label-get API at version 1.0, with Ecode required.
 */
package com.valrinor.hstoolv2.publish.request;

import com.talvario.network.BaseTalvarioRequest;

public class DesignLabelRequest extends BaseTalvarioRequest {

    public String id;

    /**
     * Leaves id null; a caller can set the public field afterwards.
     */
    public DesignLabelRequest() {
    }

    public DesignLabelRequest(String id) {
        this.id = id;
    }

    @Override
    public String getApiName() {
        return "mtop.valrinor.global.mobile.app.design.label.get";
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

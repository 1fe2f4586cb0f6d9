/*
 * Describes a request to the v4 render-result API at version 1.0. It names a design by id along
 * with a version string, both set by the constructor; Ecode is required.
 */
package com.valrinor.hstoolv2.publish.request;

import com.talvario.network.BaseTalvarioRequest;

public class QueryRenderRequest extends BaseTalvarioRequest {

    public String id;
    public String version;

    public QueryRenderRequest(String id, String version) {
        this.id = id;
        this.version = version;
    }

    @Override
    public String getApiName() {
        return "mtop.valrinor.global.mobile.app.design.v4.renderResult";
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

/*
 * Request that carries a single design id and answers false from getNeedEcode.
 */
package com.valrinor.talvario.designing.save.request;

import com.talvario.network.BaseTalvarioRequest;

public class CopyDesginRequest extends BaseTalvarioRequest {
    public String id;

    @Override
    public boolean getNeedEcode() {
        return false;
    }

    @Override
    public String getApiVersion() {
        return null;
    }

    @Override
    public String getApiName() {
        return null;
    }
}

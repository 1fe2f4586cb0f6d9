/*
 * Request naming the d3case delete endpoint, version 1.0, for the caseId given at construction. It
 * leaves method() to the base class default.
 */
package com.valrinor.hsprofile.request;

import com.talvario.network.BaseTalvarioRequest;

public class D3CaseDeleteRequest extends BaseTalvarioRequest {

    public String caseId;
    /**
     * Starts at 1 for every instance, and no constructor parameter sets it.
     */
    public int caseFrom = 1;

    public D3CaseDeleteRequest(String caseId) {
        this.caseId = caseId;
    }

    @Override
    public String getApiName() {
        return "mtop.valrinor.global.case.d3case.delete";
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

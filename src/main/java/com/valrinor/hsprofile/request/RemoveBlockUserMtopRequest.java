/*
 * Request that holds a single userId given at construction and reports API version 1.0. It leaves
 * the request method to the base class default.
 */
package com.valrinor.hsprofile.request;

import com.talvario.network.BaseTalvarioRequest;

public class RemoveBlockUserMtopRequest extends BaseTalvarioRequest {

    public String userId;

    public RemoveBlockUserMtopRequest(String userId) {
        this.userId = userId;
    }

    @Override
    public String getApiName() {
        return "";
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

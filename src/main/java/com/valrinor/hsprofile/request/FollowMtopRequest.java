/*
 * GET request at version 1.0 whose endpoint name is chosen by the caller, so one class can target
 * different API names. It is the only request here whose getNeedEcode returns false.
 */
package com.valrinor.hsprofile.request;

import com.talvario.network.BaseTalvarioRequest;

import mtopsdk.mtop.domain.MethodEnum;

public class FollowMtopRequest extends BaseTalvarioRequest {

    public FollowMtopRequest(String apiName) {
        // API_NAME is assigned here but not declared in this class. getApiName returns it, so the
        // constructor argument alone decides the endpoint.
        API_NAME = apiName;
    }

    /**
     * These three values start null and change only through the setters below.
     */
    public String from;
    public String refer;
    public String userId;

    public void setFrom(String from) {
        this.from = from;
    }

    public void setRefer(String refer) {
        this.refer = refer;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    @Override
    public MethodEnum method() {
        return MethodEnum.GET;
    }

    @Override
    public String getApiName() {
        return API_NAME;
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

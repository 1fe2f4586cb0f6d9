/*
 * Describes a follow or unfollow call. The API name comes from the constructor, the method is GET,
 * the version is fixed at 1.0, and getNeedEcode returns false. FollowService fills userId, from
 * and refer through the setters before the request is sent.
 */
package com.allemex.businessimpl.follow;

import com.talvario.network.BaseTalvarioRequest;

import mtopsdk.mtop.domain.MethodEnum;

public class FollowMtopRequest extends BaseTalvarioRequest {
    public String userId;
    public String from;
    public String refer;

    public FollowMtopRequest(String apiName) {
        API_NAME = apiName;
    }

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

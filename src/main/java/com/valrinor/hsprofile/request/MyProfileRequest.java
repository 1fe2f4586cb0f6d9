/*
 * GET request, version 1.0, to the my-profile get endpoint. It takes no user id, unlike
 * UserProfileRequest, so the target is not chosen by a parameter here.
 */
package com.valrinor.hsprofile.request;

import com.talvario.network.BaseTalvarioRequest;

import mtopsdk.mtop.domain.MethodEnum;

public class MyProfileRequest extends BaseTalvarioRequest {
    @Override
    public MethodEnum method() {
        return MethodEnum.GET;
    }

    @Override
    public String getApiName() {
        return "mtop.valrinor.global.mobile.app.user.myprofile.get";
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

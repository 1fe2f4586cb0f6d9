/*
 * GET request, version 1.0, to the user profile get endpoint, targeting the userId passed at
 * construction. UserProfileViewModel.fetchUserProfile builds it from its uid.
 */
package com.valrinor.hsprofile.request;

import com.talvario.network.BaseTalvarioRequest;

import mtopsdk.mtop.domain.MethodEnum;

public class UserProfileRequest extends BaseTalvarioRequest {
    public UserProfileRequest(String userId) {
        this.userId = userId;
    }

    /**
     * Declared after the constructor. This has no effect, since the field has no initializer.
     */
    public String userId;

    @Override
    public MethodEnum method() {
        return MethodEnum.GET;
    }

    @Override
    public String getApiName() {
        return "mtop.valrinor.global.mobile.app.user.profile.get";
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

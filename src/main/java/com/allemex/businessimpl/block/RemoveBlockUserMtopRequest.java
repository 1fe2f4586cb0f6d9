package com.allemex.businessimpl.block;

import com.talvario.network.BaseTalvarioRequest;

/**
 * Request to unblock a user, carrying the target userId, with API version "1.0" and getNeedEcode
 * returning true.
 */
public class RemoveBlockUserMtopRequest extends BaseTalvarioRequest {

    public String userId;

    public RemoveBlockUserMtopRequest(String userId) {
        this.userId = userId;
    }

    @Override
    public String getApiName() {
        return "mtop.valrinor.global.mobile.app.user.unblock";
    }

    @Override
    public boolean getNeedEcode() {
        return true;
    }

    @Override
    public String getApiVersion() {
        return "1.0";
    }
}

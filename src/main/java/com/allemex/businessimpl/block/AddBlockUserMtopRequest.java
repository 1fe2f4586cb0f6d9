/*
 * Request to block a user, carrying the target userId, with API version "1.0" and getNeedEcode
 * returning true.
 */
package com.allemex.businessimpl.block;

import com.talvario.network.BaseTalvarioRequest;

public class AddBlockUserMtopRequest extends BaseTalvarioRequest {

    /**
     * The id of the user to block, fixed at construction.
     */
    public String userId;

    public AddBlockUserMtopRequest(String userId) {
        this.userId = userId;
    }

    @Override
    public String getApiName() {
        return "mtop.valrinor.global.mobile.app.user.block";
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

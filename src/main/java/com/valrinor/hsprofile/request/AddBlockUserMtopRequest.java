/*
 * Request naming the user block endpoint at version 1.0 for the userId given at construction. It
 * does not override method(), so the base class default applies.
 */
package com.valrinor.hsprofile.request;

import com.talvario.network.BaseTalvarioRequest;

public class AddBlockUserMtopRequest extends BaseTalvarioRequest {

    public String userId;

    public AddBlockUserMtopRequest(String userId) {
        this.userId = userId;
    }


    @Override
    public String getApiName() {
        return "mtop.valrinor.global.mobile.app.user.block";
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

/*
 * Parameterless GET request against a fixed occupation-exists API name at version 1.0, with
 * getNeedEcode false. It carries no fields of its own.
 */
package com.valrinor.hsdesign.model.request;

import com.talvario.network.BaseTalvarioRequest;

import mtopsdk.mtop.domain.MethodEnum;

public class OccupationExistsRequest extends BaseTalvarioRequest {

    @Override
    public MethodEnum method() {
        return MethodEnum.GET;
    }

    @Override
    public String getApiName() {
        return "mtop.valrinor.global.ipassport.user.occupation.exists";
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

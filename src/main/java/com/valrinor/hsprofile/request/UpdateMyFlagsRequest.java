package com.valrinor.hsprofile.request;

import com.talvario.network.BaseTalvarioRequest;

import mtopsdk.mtop.domain.MethodEnum;

/**
 * GET request, version 1.0, to the user flags update endpoint. It carries one int value fixed at
 * construction.
 */
public class UpdateMyFlagsRequest extends BaseTalvarioRequest {

    /**
     * Stored exactly as given, with no check on its range.
     */
    public int isNewbies;

    public UpdateMyFlagsRequest(int isNewbies) {
        this.isNewbies = isNewbies;
    }

    @Override
    public MethodEnum method() {
        return MethodEnum.GET;
    }

    @Override
    public String getApiName() {
        return "mtop.valrinor.global.mobile.app.user.flags.update";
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

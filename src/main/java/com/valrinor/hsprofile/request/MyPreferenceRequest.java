/*
 * GET request, version 1.0, to the user preference get endpoint. It declares no parameters of its
 * own, unlike UpdateMyPreferenceRequest, which carries five client values.
 */
package com.valrinor.hsprofile.request;

import com.talvario.network.BaseTalvarioRequest;

import mtopsdk.mtop.domain.MethodEnum;

public class MyPreferenceRequest extends BaseTalvarioRequest {

    @Override
    public MethodEnum method() {
        return MethodEnum.GET;
    }

    @Override
    public String getApiName() {
        return "mtop.valrinor.global.mobile.app.user.preference.get";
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

/*
 * Holds the parameters shared by the social sign-in calls: the provider code plus fixed device and
 * channel values. API_NAME has no default, so getApiName returns null unless the field is assigned
 * or a subclass overrides the getter.
 */
package com.talvario.valrinor.requests;

import com.talvario.network.BaseTalvarioRequest;

public class HSOAuthBaseRequest extends BaseTalvarioRequest {
    public String API_NAME;
    public String VERSION = "1.0";
    public boolean NEED_ECODE = false;

    public String code;
    public String device = "mobile";
    public String platformChannel = "android";

    @Override
    public String getApiName() {
        return API_NAME;
    }

    @Override
    public String getApiVersion() {
        return VERSION;
    }

    @Override
    public boolean getNeedEcode() {
        return NEED_ECODE;
    }
}

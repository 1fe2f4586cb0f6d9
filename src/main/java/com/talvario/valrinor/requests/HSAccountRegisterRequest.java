/*
 * Describes the account registration call and carries the new account's name, credentials,
 * register code and fixed client values. The getters report the API name, version and ecode flag
 * from the public fields.
 */
package com.talvario.valrinor.requests;

import com.talvario.network.BaseTalvarioRequest;

public class HSAccountRegisterRequest extends BaseTalvarioRequest {

    public String API_NAME = "mtop.valrinor.global.ipassport.user.action.register";
    public String VERSION = "1.0";
    public boolean NEED_ECODE = false;

    /**
     * The name fields start null, while password, email and registerCode start as empty strings. A
     * caller that sets nothing is left with empty strings rather than nulls for those three.
     */
    public String firstName = null;
    public String lastName = null;
    public String password = "";
    public String email = "";
    public String registerCode = "";
    public String device = "mobile";
    public String tenant = "fp";
    /**
     * Defaults to true, so it must be cleared explicitly when the user declines.
     */
    public boolean inform = true;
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

/*
 * Describes the account activation call, pairing a token with a code. Both fields stay null until
 * set, and the getters report the public API name, version and ecode flag.
 */
package com.talvario.valrinor.requests;

import com.talvario.network.BaseTalvarioRequest;

public class HSRegisterActivateRequest extends BaseTalvarioRequest {

    public String API_NAME = "mtop.valrinor.global.ipassport.user.action.activate";
    public String VERSION = "1.0";
    public boolean NEED_ECODE = false;

    public String token;
    public String code;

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

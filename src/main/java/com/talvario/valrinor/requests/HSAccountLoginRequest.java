/*
 * A login request that carries an e-mail and password, plus fixed device and tenant values, and
 * reports its API name, version and ecode flag through the three overrides. The name, version and
 * flag are public and non-final, so a caller can change them per instance before the request is
 * sent.
 */
package com.talvario.valrinor.requests;

import com.talvario.network.BaseTalvarioRequest;

/**
 * E-mail and password login.
 */
public class HSAccountLoginRequest extends BaseTalvarioRequest {

    public String API_NAME = "mtop.valrinor.global.ipassport.user.action.login";
    public String VERSION = "1.0";
    public boolean NEED_ECODE = false;

    public String email;
    public String password;
    public String device = "mobile";
    public String tenant = "fp";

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

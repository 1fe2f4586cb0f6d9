/*
 * Describes the password-reset call, which carries only an email. The overridden getters return
 * the public API name, version and ecode flag, so reassigning those fields changes what they
 * report.
 */
package com.talvario.valrinor.requests;

import com.talvario.network.BaseTalvarioRequest;

public class HSForgetPasswordRequest extends BaseTalvarioRequest {

    public String API_NAME = "mtop.valrinor.global.ipassport.user.action.forget";
    public String VERSION = "1.0";
    public boolean NEED_ECODE = false;

    /**
     * Has no default, so it stays null until the caller assigns it.
     */
    public String email;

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

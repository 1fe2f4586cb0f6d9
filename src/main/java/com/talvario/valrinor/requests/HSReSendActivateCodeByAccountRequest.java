/*
 * Describes the call that resends an activation code for an account identified by email and
 * password. It also carries fixed device and tenant values and a remember flag that defaults to
 * false.
 */
package com.talvario.valrinor.requests;

import com.talvario.network.BaseTalvarioRequest;

public class HSReSendActivateCodeByAccountRequest extends BaseTalvarioRequest {

    public String API_NAME = "mtop.valrinor.global.ipassport.user.action.resendByAccount";
    public String VERSION = "1.0";
    public boolean NEED_ECODE = false;

    public HSReSendActivateCodeByAccountRequest(){};
    /**
     * Field initializers run before this body even though they appear below it. The passed email
     * and password therefore replace the empty defaults, and a null argument is stored as null.
     */
    public HSReSendActivateCodeByAccountRequest(String email, String password){
        this.email = email;
        this.password = password;
    }

    public boolean remember = false;
    public String password = "";
    public String device = "mobile";
    public String tenant = "fp";
    public String email = "";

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

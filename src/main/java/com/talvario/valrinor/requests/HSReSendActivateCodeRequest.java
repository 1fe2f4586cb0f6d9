/*
 * Describes the call that resends an activation code for a token. The getters report the public
 * API name, version and ecode flag.
 */
package com.talvario.valrinor.requests;

import com.talvario.network.BaseTalvarioRequest;

public class HSReSendActivateCodeRequest extends BaseTalvarioRequest {

    public String API_NAME = "mtop.valrinor.global.ipassport.user.resend";

    public String VERSION = "1.0";

    public boolean NEED_ECODE = false;

    public String token;
    public HSReSendActivateCodeRequest(){};
    /**
     * The no-argument constructor leaves token null; this one stores the given token unchanged.
     */
    public HSReSendActivateCodeRequest(String token){
        this.token = token;
    }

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

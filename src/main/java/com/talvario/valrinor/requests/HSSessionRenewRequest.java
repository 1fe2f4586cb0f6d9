/*
 * Describes the session lease call that HSLoginUtil.doRenew sends. It has no parameters and, like
 * the banner query, sets the ecode flag to true.
 */
package com.talvario.valrinor.requests;

import com.talvario.network.BaseTalvarioRequest;

public class HSSessionRenewRequest extends BaseTalvarioRequest {
    public String API_NAME = "mtop.valrinor.global.ipassport.session.lease";
    public String VERSION = "1.0";
    public boolean NEED_ECODE = true;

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

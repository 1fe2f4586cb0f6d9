/*
 * Describes the server logout call. The three overridden getters return the public fields below,
 * so the API name and version come from these strings and the ecode flag is false.
 */
package com.talvario.valrinor.requests;

import com.talvario.network.BaseTalvarioRequest;

/**
 * The fields are public and not final, so assigning a new API_NAME or VERSION changes what the
 * getters return.
 */
public class HSAccountLogoutRequest extends BaseTalvarioRequest {

    public String API_NAME = "mtop.valrinor.global.ipassport.user.logout";
    public String VERSION = "1.0";
    public boolean NEED_ECODE = false;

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

/*
 * Describes the resource query that fetches the login banner. The query is fixed by the final
 * scene and fromType values, and the getters return the public API name, version and ecode flag.
 */
package com.talvario.valrinor.requests;

import com.talvario.network.BaseTalvarioRequest;

public class HSResAppLoginBannerRequest extends BaseTalvarioRequest {

    public String API_NAME = "mtop.valrinor.global.gscore.resource.query";
    public String VERSION = "1.0";
    /**
     * Set to true here, unlike the account requests above, which set it false.
     */
    public boolean NEED_ECODE = true;

    /**
     * Both fields are final, so every instance carries scene appLogin and fromType app.
     */
    public final String scene = "appLogin";
    public final String fromType = "app";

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

/*
 * Describes the pre-check call for the invitation code held in code. The getters return the public
 * API_NAME, VERSION and NEED_ECODE fields, and the ecode flag is false.
 */
package com.talvario.valrinor.requests;

import com.talvario.network.BaseTalvarioRequest;

public class HSPreCheckMgmCodeRequest extends BaseTalvarioRequest {

    public String API_NAME = "mtop.valrinor.global.score.appmgm.precheckmgmcode";

    public String VERSION = "1.0";

    public boolean NEED_ECODE = false;

    /**
     * 被邀请码
     */
    public String code = null;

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

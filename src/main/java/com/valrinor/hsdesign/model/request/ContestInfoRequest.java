/*
 * Request for a single contest by contestId, sent under a fixed API name at version 1.0 with
 * getNeedEcode set to true.
 */
package com.valrinor.hsdesign.model.request;

import com.talvario.network.BaseTalvarioRequest;

public class ContestInfoRequest extends BaseTalvarioRequest {

    public String contestId;

    public ContestInfoRequest(String contestId) {
        this.contestId = contestId;
    }

    @Override
    public String getApiName() {
        return "mtop.valrinor.global.mobile.app.contest.get";
    }

    @Override
    public String getApiVersion() {
        return "1.0";
    }

    @Override
    public boolean getNeedEcode() {
        return true;
    }
}

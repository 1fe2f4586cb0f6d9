/*
 * Describes a request to the contest-draft-get API at version 1.0 for the design whose id is
 * passed to the constructor; Ecode is required.
 */
package com.valrinor.hstoolv2.publish.request;

import com.talvario.network.BaseTalvarioRequest;

public class DraftContestRequest extends BaseTalvarioRequest {

    public String designId;

    public DraftContestRequest(String designId) {
        this.designId = designId;
    }

    @Override
    public String getApiName() {
        return "mtop.valrinor.global.mobile.app.contest.draft.get";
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

/*
 * Describes the network call that submits a design to a contest. The request carries the contest
 * id, the design id and an integer caseFrom. It reports a fixed API name, API version 1.0 and true
 * from getNeedEcode.
 */
package com.valrinor.hstoolv1.contribution;

import com.talvario.network.BaseTalvarioRequest;

public class ToolV1ContributionRequest extends BaseTalvarioRequest {

    public String contestId;
    public String designId;
    public int caseFrom;

    public ToolV1ContributionRequest(String contestId, String designId, int caseFrom) {
        this.contestId = contestId;
        this.designId = designId;
        this.caseFrom = caseFrom;
    }

    @Override
    public boolean getNeedEcode() {
        return true;
    }

    @Override
    public String getApiName() {
        return "mtop.valrinor.global.mobile.app.contest.contribute";
    }

    @Override
    public String getApiVersion() {
        return "1.0";
    }
}

/*
 * Describes a call to the home feed case list endpoint, version 1.0. pageSize asks for 10 cases
 * unless it is changed before sending.
 */
package com.valrinor.hscommunity.detail.request;

import com.talvario.network.BaseTalvarioRequest;

public class HomeFeedListCaseRequest extends BaseTalvarioRequest {
    public int pageSize = 10;

    @Override
    public String getApiName() {
        return "mtop.valrinor.global.case.d3case.app.home.feed.listcase";
    }

    @Override
    public String getApiVersion() {
        return "1.0";
    }

    @Override
    public boolean getNeedEcode() {
        return false;
    }
}

/*
 * Describes a call to the comment list endpoint, version 1.0, for the design whose id is set in
 * itemId.
 */
package com.valrinor.hscommunity.detail.request;

import com.talvario.network.BaseTalvarioRequest;

public class DesignDetailCommentRequest extends BaseTalvarioRequest {
    public String itemId;
    /**
     * Paging starts at page 1 with 20 comments per page, and caseFrom defaults to 2.
     */
    public int pageNo = 1, pageSize = 20, caseFrom = 2;

    @Override
    public String getApiName() {
        return "mtop.valrinor.global.mobile.app.comment.list.get";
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

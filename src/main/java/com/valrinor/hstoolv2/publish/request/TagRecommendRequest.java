/*
 * Describes a paged request to the v2 tag-recommend API at version 1.0 for one room type id, with
 * Ecode required.
 */
package com.valrinor.hstoolv2.publish.request;

import com.talvario.network.BaseTalvarioRequest;

public class TagRecommendRequest extends BaseTalvarioRequest {

    public int roomTypeId;
    /**
     * Stays 30 per page. The constructor sets only roomTypeId and pageNo, so pageNo's default of 1
     * is always replaced by its argument.
     */
    public int pageSize = 30;
    public int pageNo = 1;

    public TagRecommendRequest(int roomTypeId, int pageNo) {
        this.roomTypeId = roomTypeId;
        this.pageNo = pageNo;
    }

    @Override
    public String getApiName() {
        return "mtop.valrinor.global.mobile.app.tag.rec.v2";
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

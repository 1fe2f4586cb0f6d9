/*
 * Describes a paged request to the tag-search API at version 1.0 that matches text within one room
 * type id, with Ecode required.
 */
package com.valrinor.hstoolv2.publish.request;

import com.talvario.network.BaseTalvarioRequest;

public class TagSearchRequest extends BaseTalvarioRequest {

    public int roomTypeId;
    public String text;
    /**
     * Stays 30 unless set directly. The constructor replaces pageNo's default of 1 with its
     * argument.
     */
    public int pageSize = 30;
    public int pageNo = 1;

    public TagSearchRequest(int roomTypeId, String text, int pageNo) {
        this.roomTypeId = roomTypeId;
        this.text = text;
        this.pageNo = pageNo;
    }

    @Override
    public String getApiName() {
        return "mtop.valrinor.global.mobile.app.tag.search";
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

/*
 * Describes the hashtag get call that TagDetailViewModel sends. It carries the tagId given to the
 * constructor and supplies the API name, version 1.0 and a getNeedEcode value of true.
 */
package com.valrinor.hscommunity.request;

import com.talvario.network.BaseTalvarioRequest;

public class GetTagDetailRequest extends BaseTalvarioRequest {

    public String tagId;

    public GetTagDetailRequest(String tagId) {
        this.tagId = tagId;
    }

    @Override
    public String getApiName() {
        return "mtop.valrinor.global.mobile.app.hashtag.get";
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

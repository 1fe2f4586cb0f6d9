/*
 * Describes the hashtag list call and declares no fields. Besides the API name, version 1.0 and a
 * getNeedEcode value of true, it returns true from useCache.
 */
package com.valrinor.hscommunity.request;

import com.talvario.network.BaseTalvarioRequest;

public class HashTagRequest extends BaseTalvarioRequest {

    @Override
    public boolean useCache() {
        return true;
    }

    @Override
    public String getApiName() {
        return "mtop.valrinor.global.mobile.app.hashtag.list.get";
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

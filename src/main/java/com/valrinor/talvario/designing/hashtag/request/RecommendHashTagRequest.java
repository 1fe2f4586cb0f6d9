/*
 * Describes the request for recommended hashtags for a room type. It sets the API name, version
 * 1.0, the roomTypeId it sends and an encoding flag set to true.
 */
package com.valrinor.talvario.designing.hashtag.request;

import com.talvario.network.BaseTalvarioRequest;

public class RecommendHashTagRequest extends BaseTalvarioRequest {

    public int roomTypeId;

    @Override
    public String getApiName() {
        return "mtop.valrinor.global.mobile.app.tag.rec";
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

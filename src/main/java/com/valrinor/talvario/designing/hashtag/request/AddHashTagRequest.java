/*
 * Describes the network request that creates a custom hashtag. It sets the API name, version 1.0,
 * a tagName field and an encoding flag that is set to true.
 */
package com.valrinor.talvario.designing.hashtag.request;

import com.talvario.network.BaseTalvarioRequest;

public class AddHashTagRequest extends BaseTalvarioRequest {

    public String tagName;

    @Override
    public String getApiName() {
        return "mtop.valrinor.global.mobile.app.tag.add";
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

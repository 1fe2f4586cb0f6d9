/*
 * Describes one request to the tag-add API at version 1.0, with Ecode required and the tag name
 * set once through the constructor.
 */
package com.valrinor.hstoolv2.publish.request;

import com.talvario.network.BaseTalvarioRequest;

public class AddHashTagRequest extends BaseTalvarioRequest {

    public String tagName;

    public AddHashTagRequest(String tagName) {
        this.tagName = tagName;
    }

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

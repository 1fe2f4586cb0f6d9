/*
 * Describes the network request for adding or cancelling a like: the API name is chosen by the
 * caller, and it is sent as a GET at version "1.0" with item id and type fields, without the ecode
 * flag.
 */
package com.allemex.businessimpl.like;

import com.talvario.network.BaseTalvarioRequest;

import mtopsdk.mtop.domain.MethodEnum;

public class LikeMtopRequest extends BaseTalvarioRequest {

    /**
     * Item id and type are the values LikeService takes from the state id.
     */
    public String itemId;

    public String type;

    public void setItemId(String itemId) {
        this.itemId = itemId;
    }

    public void setType(String type) {
        this.type = type;
    }

    /**
     * The API name is set once here; getApiName returns this same value.
     */
    public LikeMtopRequest(String apiName ) {
        this.API_NAME = apiName;

    }

    @Override
    public MethodEnum method() {
        return MethodEnum.GET;
    }

    @Override
    public String getApiName() {
        return API_NAME;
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

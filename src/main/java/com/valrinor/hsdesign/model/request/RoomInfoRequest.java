/*
 * Request for one room by id, sent under a fixed API name at version 1.0 with getNeedEcode true.
 */
package com.valrinor.hsdesign.model.request;

import com.talvario.network.BaseTalvarioRequest;

public class RoomInfoRequest extends BaseTalvarioRequest {

    public String id;

    /**
     * The no-argument constructor leaves id null until it is assigned.
     */
    public RoomInfoRequest() {

    }

    public RoomInfoRequest(String id) {
        this.id = id;
    }

    @Override
    public String getApiName() {
        return "mtop.valrinor.global.mobile.app.room.v3.get";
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

/*
 * Describes a call to the room v3 endpoint, version 1.0, for a single room. The room id is
 * required by the only constructor, so no instance exists without it.
 */
package com.valrinor.hscommunity.detail.request;

import com.talvario.network.BaseTalvarioRequest;

public class RoomInfoRequest extends BaseTalvarioRequest {
    public String id;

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
        return false;
    }
}

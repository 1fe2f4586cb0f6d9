package com.valrinor.talvario.emptyroom.request;

import com.talvario.network.BaseTalvarioRequest;

/** One page of the empty rooms a design can start from. */
public class EmptyRoomListRequest extends BaseTalvarioRequest {
    public int pageNo = 1;
    public int pageSize = 30;

    @Override
    public String getApiName() {
        return "mtop.valrinor.global.mobile.app.room.empty.list.v1.get";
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

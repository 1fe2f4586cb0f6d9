/*
 * Builds a paged list request for rooms of one type, with the page number, a page size of 20 and
 * the type list as public fields, while the overrides name the remote API and its version.
 */
package com.valrinor.hsdesign.model.request;

import com.talvario.network.BaseTalvarioRequest;

import java.util.ArrayList;
import java.util.List;

public class EmptyRoomListV3Request extends BaseTalvarioRequest {
    /**
     * Field initializers run before this body, so the default pageNo of 1 is replaced and types
     * already exists, leaving exactly one type in it.
     */
    public EmptyRoomListV3Request(int pageNo, int type) {
        this.pageNo = pageNo;
        types.add(type);
    }

    public int pageNo = 1;
    public int pageSize = 20;
    public List<Integer> types = new ArrayList<>();

    @Override
    public String getApiName() {
        return "mtop.valrinor.global.mobile.app.room.list.v3.get";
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

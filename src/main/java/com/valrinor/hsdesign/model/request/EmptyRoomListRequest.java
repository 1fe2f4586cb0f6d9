/*
 * Paged GET request for a room list filtered by type numbers and label ids. It uses a fixed API
 * name at version 1.0, with getNeedEcode false.
 */
package com.valrinor.hsdesign.model.request;

import com.talvario.network.BaseTalvarioRequest;

import java.util.ArrayList;
import java.util.List;

import mtopsdk.mtop.domain.MethodEnum;

public class EmptyRoomListRequest extends BaseTalvarioRequest {

    /**
     * Pages start at 1, and pageSize stays 20 because the constructor never sets it.
     */
    public int pageNo = 1;
    public int pageSize = 20;
    public List<Integer> types = new ArrayList<>();
    public List<String> labelIds = new ArrayList<>();

    /**
     * The given lists are assigned directly and replace the empty defaults.
     */
    public EmptyRoomListRequest(int pageNo, List<Integer> types, List<String> labelIds) {
        this.pageNo = pageNo;
        this.types = types;
        this.labelIds = labelIds;
    }

    @Override
    public MethodEnum method() {
        return MethodEnum.GET;
    }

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

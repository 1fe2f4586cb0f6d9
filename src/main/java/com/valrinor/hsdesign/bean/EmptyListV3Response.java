/*
 * Holds one page of room-list results. data is the page's items, and hasMore reads pagingData, so
 * pagingData must be set before hasMore is called.
 */
package com.valrinor.hsdesign.bean;

import com.talvario.commonview.mtoplist.IPageResponse;
import com.talvario.network.IBaseMTOPDataObject;

import java.util.List;

public class EmptyListV3Response implements IBaseMTOPDataObject, IPageResponse<EmptyRoomDataV3> {

    public List<EmptyRoomDataV3> data;

    public Paging pagingData;

    @Override
    public boolean hasMore() {
        return pagingData.hasMore;
    }

    @Override
    public List<EmptyRoomDataV3> getData() {
        return data;
    }
}

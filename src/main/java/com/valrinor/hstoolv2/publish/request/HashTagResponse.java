/*
 * Adapts a paged tag response, made of raw JSON objects plus paging data, to the list-page
 * interface.
 */
package com.valrinor.hstoolv2.publish.request;

import com.alibaba.fastjson.JSONObject;
import com.allemex.businessimpl.common.bean.PagingBean;
import com.talvario.commonview.mtoplist.IPageResponse;

import java.util.List;

public class HashTagResponse implements IPageResponse<JSONObject> {

    public PagingBean pagingData;
    public List<JSONObject> data;

    @Override
    public boolean hasMore() {
        // Reports that no more pages exist when pagingData is absent.
        return pagingData != null && pagingData.isHasMore();
    }

    @Override
    public List<JSONObject> getData() {
        return data;
    }


}

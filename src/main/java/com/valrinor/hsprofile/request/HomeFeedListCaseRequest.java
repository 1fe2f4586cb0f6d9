/*
 * GET request, version 1.0, for the home feed case list. Its paging and filters are fixed by field
 * defaults: page 1, 20 items per page, type "2", and sources 1 and 2.
 */
package com.valrinor.hsprofile.request;

import com.talvario.network.BaseTalvarioRequest;

import java.util.Arrays;
import java.util.List;

import mtopsdk.mtop.domain.MethodEnum;

public class HomeFeedListCaseRequest extends BaseTalvarioRequest {

    public int pageNo = 1;
    public int pageSize = 20;
    public String type = "2";
    /**
     * Arrays.asList returns a fixed-size list, so calling add or remove on it throws. Assign a new
     * list to change the sources.
     */
    public List<Integer> sourceList = Arrays.asList(1, 2);


    @Override
    public MethodEnum method() {
        return MethodEnum.GET;
    }

    @Override
    public String getApiName() {
        return "mtop.valrinor.global.case.d3case.app.home.feed.listcase";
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

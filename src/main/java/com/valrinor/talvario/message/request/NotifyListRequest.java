/*
 * Describes the request for one page of notifications: the API name and version, a 1-based pageNo
 * that NotifyListPresenter sets per call, and 20 rows a page.
 */
package com.valrinor.talvario.message.request;

import com.talvario.network.BaseTalvarioRequest;

/** One page of the signed-in user's notifications, newest first. */
public class NotifyListRequest extends BaseTalvarioRequest {
    public int pageNo = 1;
    public int pageSize = 20;

    @Override
    public String getApiName() {
        return "mtop.valrinor.global.mobile.app.message.list.get";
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

/*
 * Holds one message.list.get page query, which MessagePagingSource fills with the category, the
 * 1-based page number and PAGE_SIZE.
 */
package com.valrinor.hsmessage.model;

import com.talvario.network.BaseTalvarioRequest;

public class MessageListRequest extends BaseTalvarioRequest {

    public String category;

    public int pageNo;

    public int pageSize;

    @Override
    public boolean getNeedEcode() {
        return true;
    }

    @Override
    public String getApiName() {
        return "mtop.valrinor.global.mobile.app.message.list.get";
    }

    @Override
    public String getApiVersion() {
        return "1.0";
    }
}

package com.valrinor.hsmessage.model;

import com.talvario.network.BaseTalvarioRequest;

public class MessageCountRequest extends BaseTalvarioRequest {

    @Override
    public boolean getNeedEcode() {
        return true;
    }

    @Override
    public String getApiName() {
        return "mtop.valrinor.global.mobile.app.message.unread.count.get";
    }

    @Override
    public String getApiVersion() {
        return "1.0";
    }

}

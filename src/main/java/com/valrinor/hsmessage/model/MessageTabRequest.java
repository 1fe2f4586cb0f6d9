package com.valrinor.hsmessage.model;

import com.talvario.network.BaseTalvarioRequest;

public class MessageTabRequest extends BaseTalvarioRequest {

    @Override
    public boolean getNeedEcode() {
        return true;
    }

    @Override
    public String getApiName() {
        return "mtop.valrinor.global.mobile.app.message.category.list.get";
    }

    @Override
    public String getApiVersion() {
        return "1.0";
    }

}

package com.valrinor.hsmessage.model;

import com.talvario.network.BaseTalvarioRequest;

public class MessageReadRequest extends BaseTalvarioRequest {

    /**
     * 分类
     */
    public String category;

    @Override
    public boolean getNeedEcode() {
        return true;
    }

    @Override
    public String getApiName() {
        return "mtop.valrinor.global.mobile.app.message.read.update";
    }

    @Override
    public String getApiVersion() {
        return "1.0";
    }
}

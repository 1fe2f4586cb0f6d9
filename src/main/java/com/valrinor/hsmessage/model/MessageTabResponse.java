package com.valrinor.hsmessage.model;

import com.alibaba.fastjson.JSONObject;
import com.talvario.network.IBaseMTOPDataObject;

public class MessageTabResponse implements IBaseMTOPDataObject {

    public JSONObject result;

    public static MessageTabResponse local() {
        MessageTabResponse response = new MessageTabResponse();
        response.result = new JSONObject();
        response.result.put("NOTIFICATION", "hs_message_tab_notification");
        response.result.put("ACTIVITY", "hs_message_tab_activity");
        return response;
    }
}

// Stand-in for the WeChat SDK (sign-in service, plain): WeChat is never installed, so the app is never signed in through it.
package com.tencent.mm.opensdk.openapi;

import android.content.Intent;
import android.os.Bundle;

import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

public class IWXAPI {
    final String appId;

    IWXAPI(String appId) { this.appId = appId; }

    /** Hands a reply WeChat sent in the intent's extras to the handler; false when the intent holds none. */
    public boolean handleIntent(Intent intent, IWXAPIEventHandler handler) {
        Bundle b = intent == null ? null : intent.getExtras();
        if (b == null || b.getInt("_wxapi_command_type") != ConstantsAPI.COMMAND_SENDAUTH) return false;
        handler.onResp(new SendAuth.Resp(b));
        return true;
    }
}

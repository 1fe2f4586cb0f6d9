// Stand-in for the WeChat SDK (sign-in service, plain): the auth reply carrying the code.
package com.tencent.mm.opensdk.modelmsg;

import android.os.Bundle;

import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseResp;

public final class SendAuth {
    private SendAuth() {}

    public static class Resp extends BaseResp {
        public String code;

        public Resp(Bundle b) { fromBundle(b); }

        @Override
        public int getType() { return ConstantsAPI.COMMAND_SENDAUTH; }

        @Override
        public void fromBundle(Bundle b) {
            super.fromBundle(b);
            code = b.getString("_wxapi_sendauth_resp_token");
        }
    }
}

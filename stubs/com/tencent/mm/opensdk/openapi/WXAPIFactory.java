// Stand-in for the WeChat SDK (sign-in service, plain): makes the API object.
package com.tencent.mm.opensdk.openapi;

import android.content.Context;

public final class WXAPIFactory {
    private WXAPIFactory() {}

    public static IWXAPI createWXAPI(Context context, String appId, boolean checkSignature) { return new IWXAPI(appId); }
}

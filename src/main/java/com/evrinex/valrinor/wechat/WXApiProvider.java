package com.evrinex.valrinor.wechat;

import android.content.Context;

import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/** The app's one WeChat API object, made on first use. */
public class WXApiProvider {
    public static String APP_ID = "YOUR_WECHAT_APP_ID";
    private static IWXAPI api;

    public static synchronized IWXAPI getApi(Context context) {
        if (api == null) api = WXAPIFactory.createWXAPI(context.getApplicationContext(), APP_ID, true);
        return api;
    }
}

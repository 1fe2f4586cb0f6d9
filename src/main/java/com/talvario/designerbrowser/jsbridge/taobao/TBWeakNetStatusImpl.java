/*
 * Answers the getStatus bridge call with a "connected" field holding "true" or "false" from
 * NetworkUtil, ignoring params.
 */
package com.talvario.designerbrowser.jsbridge.taobao;

import android.taobao.windvane.jsbridge.WVApiPlugin;
import android.taobao.windvane.jsbridge.WVCallBackContext;
import android.taobao.windvane.jsbridge.WVResult;

import com.talvario.utils.NetworkUtil;

/** "TBWeakNetStatus": getStatus answers whether the device has a connection. */
public class TBWeakNetStatusImpl extends WVApiPlugin {
    @Override
    public boolean execute(String action, String params, WVCallBackContext callback) {
        // Any other action returns false so the bridge does not treat it as handled here.
        if (!"getStatus".equals(action)) {
            return false;
        }
        WVResult result = new WVResult();
        result.addData("connected", String.valueOf(NetworkUtil.isNetworkAvailable(mContext)));
        callback.success(result);
        return true;
    }
}

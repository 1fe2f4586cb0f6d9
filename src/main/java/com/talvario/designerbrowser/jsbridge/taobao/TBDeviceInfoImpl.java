package com.talvario.designerbrowser.jsbridge.taobao;

import android.os.Build;
import android.taobao.windvane.jsbridge.WVApiPlugin;
import android.taobao.windvane.jsbridge.WVCallBackContext;
import android.taobao.windvane.jsbridge.WVResult;

import com.talvario.designerbrowser.utils.BrowserCommonUtil;

/** "TBDeviceInfo": getInfo answers brand, model, OS version and screen size. */
public class TBDeviceInfoImpl extends WVApiPlugin {
    @Override
    public boolean execute(String action, String params, WVCallBackContext callback) {
        if (!"getInfo".equals(action)) {
            return false;
        }
        WVResult result = new WVResult();
        result.addData("brand", Build.BRAND);
        result.addData("model", Build.MODEL);
        result.addData("osVersion", Build.VERSION.RELEASE);
        result.addData("screenWidth", String.valueOf(BrowserCommonUtil.getScreenWidth(mContext)));
        result.addData("screenHeight", String.valueOf(BrowserCommonUtil.getScreenHeight(mContext)));
        callback.success(result);
        return true;
    }
}

// Stand-in for the WeChat sign-in service (its SDK is not served): WeChat is never available, so the sign-in ends as cancelled and no AuthEvent follows.
package com.evrinex.valrinor.weixin;

import android.app.Activity;
import android.util.Log;

public class WeixinLoginHelper {
    public static void login(Activity activity) {
        Log.i("WeixinLoginHelper", "WeChat sign-in not available: cancelled");
    }
}

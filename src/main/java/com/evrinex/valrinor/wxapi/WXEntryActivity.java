/*
 * Receives results that the WXApiProvider SDK sends back to the app. onCreate and onNewIntent both
 * hand the intent to handleIntent, which calls back onReq or onResp. For a login response, a
 * success posts an AuthEvent carrying the code on the default EventBus, and a user cancel or
 * denial shows a toast. The activity finishes after every response.
 */
package com.evrinex.valrinor.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.widget.Toast;

import com.evrinex.valrinor.wechat.WXApiProvider;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.valrinor.common.event.AuthEvent;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;

import org.greenrobot.eventbus.EventBus;

public class WXEntryActivity extends Activity implements IWXAPIEventHandler {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WXApiProvider.getApi(this).handleIntent(getIntent(), this);
    }

    @Override
    public void onReq(BaseReq req) {
    }


    @Override
    public void onResp(BaseResp resp) {
        Log.d("ht", "onResp: " + resp.errCode);
        if (resp.getType() == ConstantsAPI.COMMAND_SENDAUTH) {
            switch (resp.errCode) {
                case BaseResp.ErrCode.ERR_OK:
                    // String.valueOf turns a null code into the string "null" rather than
                    // throwing.
                    String code = String.valueOf(((SendAuth.Resp) resp).code);
                    // Subscribers to AuthEvent on the default EventBus receive the code; this
                    // activity does not use it further.
                    EventBus.getDefault().post(new AuthEvent(code));
                    break;
                case BaseResp.ErrCode.ERR_USER_CANCEL:
                    // The toast says the user cancelled login.
                    Toast cancelToast = Toast.makeText(this, "用户取消登录", Toast.LENGTH_LONG);
                    cancelToast.show();
                    VdsAgent.showToast(cancelToast);
                    break;
                case BaseResp.ErrCode.ERR_AUTH_DENIED:
                    // The toast says the user denied authorization.
                    Toast deniedToast = Toast.makeText(this, "用户拒绝授权", Toast.LENGTH_LONG);
                    deniedToast.show();
                    VdsAgent.showToast(deniedToast);
                    break;
                default:
                    break;
            }
        } else {
            int errCode = resp.errCode;
            switch (errCode) {
                default:
                    break;
            }
        }
        // Runs for every response type and error code, so this activity only lives for one
        // callback.
        finish();
    }

    @Override
    @Instrumented
    protected void onNewIntent(Intent intent) {
        VdsAgent.onNewIntent(this, intent);
        super.onNewIntent(intent);
        // Updating the stored intent keeps getIntent consistent with the intent just handled.
        setIntent(intent);
        WXApiProvider.getApi(this).handleIntent(intent, this);
    }
}

/*
 * Receives a push notification click through the SDK's base click activity. It passes the
 * message's "id" and "body" extras to PushCenter.onMessageOpened, then closes itself.
 */
package com.valrinor.android.push.activity;

import android.content.Intent;
import android.os.Bundle;

import com.valrinor.android.push.PushCenter;
import com.taobao.accs.utl.ALog;
import com.taobao.agoo.BaseNotifyClickActivity;

public class ThirdNotifyClickedActivity extends BaseNotifyClickActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        ALog.e("ThirdNotifyClickedActivity", "onCreate");
        super.onCreate(savedInstanceState);
    }

    /**
     * 处理点击后的消息
     */
    @Override
    public void onMessage(final Intent intent) {
        ALog.e("ThirdNotifyClickedActivity", "onMessage");
        super.onMessage(intent);
        ALog.e("ThirdNotifyClickedActivity", "" + intent.getExtras());
        final String messageBody = intent.getStringExtra("body");


        PushCenter.onMessageOpened(this, intent.getStringExtra("id"), messageBody);

        // Finishing right after the hand-off keeps this activity from staying on screen or in the
        // back stack as a visible page.
        finish();
    }


}

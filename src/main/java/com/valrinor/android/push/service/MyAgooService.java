/*
 * Receives Agoo push messages. On each message it asks the "message" component through CCManager
 * to update the unread count with force_update set. It then parses the JSON body for title and
 * text and posts a notification carrying the raw body and id. The error, registration and
 * unregistration callbacks do nothing.
 */
package com.valrinor.android.push.service;

import android.content.Context;
import android.content.Intent;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.valrinor.android.push.notification.NotificationUtils;
import com.talvario.cc.CCManager;
import com.taobao.agoo.TaobaoBaseIntentService;

import java.util.HashMap;
import java.util.Map;

public class MyAgooService extends TaobaoBaseIntentService {
    @Override
    public void onError(Context context, String errorId) {
    }

    @Override
    public void onMessage(Context context, final Intent intent) {

        Map<String, Object> param = new HashMap<>();
        param.put("force_update", true);
        CCManager.call("message", "update_unread_count", param);


        // These extras are forwarded into the notification's tap intent, which is how a later
        // click gets back to this message.
        final String messageId = intent.getStringExtra("id");
        final String messageBody = intent.getStringExtra("body");

        JSONObject object = JSON.parseObject(messageBody);
        // The service itself is the context, and no large icon is supplied.
        NotificationUtils.sendNotification(this, messageBody, messageId, object.getString("title"), object.getString("text"), null);
    }


    @Override
    public void onRegistered(Context context, String registrationId) {
    }

    @Override
    public void onUnregistered(Context context, String registrationId) {
    }
}

/*
 * Opens a tapped push message. If the login session is not valid, it starts a login and opens the
 * message only from the success callback; otherwise it opens the message at once. Opening always
 * navigates to the app index route first, then to the url in the JSON body parsed as MessageDTO
 * when that url is non-empty.
 */
package com.valrinor.android.push.adapter;

import android.content.Context;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.valrinor.android.push.bean.MessageDTO;
import com.talvario.android.common.ApiCenter;
import com.talvario.hsloginapi.IHSLoginApi;
import com.talvario.hsloginapi.ext.SimpleLoginCallback;
import com.taobao.android.nav.Nav;

public class DefaultMessageOpenImpl implements IMessageOpen {
    @Override
    public void onMessageOpen(final Context context, String messageId, final String messageBody) {
        // Any Throwable from the session check, login or navigation is caught and printed, so the
        // caller never sees an exception.
        try {
            if (!ApiCenter.get(IHSLoginApi.class).isSessionValid()) {
                // Only login success is handled, so a failed or cancelled login leaves the message
                // unopened.
                ApiCenter.get(IHSLoginApi.class).login(new SimpleLoginCallback() {
                    @Override
                    public void onLoginSuccess() {
                        openMessage(context, messageBody);
                    }
                });
                return;
            }

            openMessage(context, messageBody);
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }
    }

    public final void openMessage(Context context, final String messageBody) {
        // The index route is opened even when the body carries no url.
        Nav.from(context).toUri("valrinor://m.valrinor.com/index?needLogin=true");

        MessageDTO messageDTO = JSON.parseObject(messageBody, MessageDTO.class);
        if (!TextUtils.isEmpty(messageDTO.url)) {
            Nav.from(context).toUri(messageDTO.url);
        }
    }

}

package com.valrinor.talvario.message;

import android.content.Intent;
import android.support.v4.content.LocalBroadcastManager;
import android.util.Log;

import com.evrinex.valrinor.ValriNorApplication;
import com.evrinex.valrinor.util.AppUtils;
import com.evrinex.valrinor.util.PrefsUtils;
import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.iid.FirebaseInstanceIdService;
import com.valrinor.talvario.webdesign.api.BlockUserChecker;

/**
 * 更新token
 */

public class HsFirebaseInstanceIDService extends FirebaseInstanceIdService {
    /**
     * Called if InstanceID token is updated. Note that this is called when the InstanceID token
     * is initially generated so this is where you would retrieve the token.
     */
    @Override
    public void onTokenRefresh() {
        super.onTokenRefresh();
        // Get updated InstanceID token.
        String refreshedToken = FirebaseInstanceId.getInstance().getToken();
        Log.d("HsFbInstanceIDService", "Refreshed token: " + refreshedToken);

        //广播
        broadcastToken(refreshedToken);
        // The token is broadcast and stored before the server call, so local listeners and the
        // saved copy are updated even if the upload does not go through.
        PrefsUtils.save("deviceToken", refreshedToken); //记本地

        // The user id may be absent when nobody is signed in; it is passed through unchanged
        // together with the token.
        String userId = AppUtils.getUserId(ValriNorApplication.getAppContext());
        //更新到服务器
        BlockUserChecker.updateDeviceToken(refreshedToken, userId, null);
    }

    private void broadcastToken(String token) {
        // Receivers must register for the "tokenReceiver" action and read the "token" extra;
        // renaming either silently breaks delivery.
        Intent messageIntent = new Intent("tokenReceiver");
        LocalBroadcastManager broadcaster = LocalBroadcastManager.getInstance(this);
        messageIntent.putExtra("token", token);
        broadcaster.sendBroadcast(messageIntent);
    }

}

package com.evrinex.valrinor.network;

import android.app.Activity;

import com.evrinex.valrinor.callback.ResponseListener;
import com.evrinex.valrinor.request.PostRequest;
import com.evrinex.valrinor.util.AppConfig;

/** Posts JSON params to an API method of a host; the reply body goes to the listener under the caller's key. */
public class ApiRequest {
    private final ResponseListener listener;
    private final Activity activity;

    public ApiRequest(ResponseListener listener, Activity activity) {
        this.listener = listener;
        this.activity = activity;
    }

    public void send(String host, String apiMethod, String params, String key) {
        new PostRequest((result, tag) -> listener.setResult(result, tag), activity).execute(AppConfig.REQUEST_OPTIONS, host + apiMethod, params, key);
    }
}

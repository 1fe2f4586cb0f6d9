package com.evrinex.valrinor.request;

import android.app.Activity;

import com.evrinex.valrinor.callback.RequestCallback;

/** A GET to the SSO host; params are (content type, url, tag). */
public class GetRequest extends PostRequest {
    public GetRequest(RequestCallback callback, Activity activity) {
        super(callback, activity);
    }

    @Override
    protected String method() {
        return "GET";
    }
}

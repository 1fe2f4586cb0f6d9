package com.evrinex.valrinor.request;

import android.app.Activity;

import com.evrinex.valrinor.callback.RequestCallback;

/** A PUT of a JSON body to the SSO host; params are (content type, url, body, tag). */
public class PutRequest extends PostRequest {
    public PutRequest(RequestCallback callback, Activity activity) {
        super(callback, activity);
    }

    @Override
    protected String method() {
        return "PUT";
    }
}

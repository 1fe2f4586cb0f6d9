package com.evrinex.valrinor.requests;

import android.app.Activity;

import com.evrinex.valrinor.listeners.RequestResultListener;

/** The details of one of the user's own (mobile) designs: send(host, url, body) POSTs the request body. */
public class MobileItemRequest extends ServerRequest {
    public MobileItemRequest(Activity activity, RequestResultListener listener) {
        super(activity, listener);
    }
}

package com.evrinex.valrinor.requests;

import android.app.Activity;

import com.evrinex.valrinor.listeners.RequestResultListener;

/** A page of an item's comments; the reply arrives as "comments". */
public class CommentsRequest extends ServerRequest {
    public CommentsRequest(Activity activity, RequestResultListener listener) {
        super(activity, listener);
        tag = "comments";
    }
}

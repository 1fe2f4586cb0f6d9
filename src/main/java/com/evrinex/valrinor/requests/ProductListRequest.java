package com.evrinex.valrinor.requests;

import android.app.Activity;

import com.evrinex.valrinor.listeners.RequestResultListener;

/** The products of a design's models (body: tenant, language, productIds); the reply arrives as "Update product list". */
public class ProductListRequest extends ServerRequest {
    public ProductListRequest(Activity activity, RequestResultListener listener) {
        super(activity, listener);
        tag = "Update product list";
    }
}

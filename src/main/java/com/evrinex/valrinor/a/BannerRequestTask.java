package com.evrinex.valrinor.a;

import android.content.Context;

import com.evrinex.valrinor.interfaces.Changeable;

/** Loads the home banners (image_link list); the body arrives as "banner". */
public class BannerRequestTask extends RequestTask {
    public BannerRequestTask(Context context, Changeable listener) {
        super(context, listener);
    }

    @Override
    public String sender() { return "banner"; }
}

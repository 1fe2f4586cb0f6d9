package com.evrinex.valrinor.a;

import android.content.Context;

import com.evrinex.valrinor.interfaces.Changeable;

/** Loads the app's configuration (plist json); the body arrives as "plist". */
public class PlistRequestTask extends RequestTask {
    public PlistRequestTask(Context context, Changeable listener) {
        super(context, listener);
    }

    @Override
    public String sender() { return "plist"; }
}

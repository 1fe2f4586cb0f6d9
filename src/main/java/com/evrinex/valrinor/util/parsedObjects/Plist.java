/*
 * Chooses the share-page address template by the current app environment; the returned string
 * still holds the literal {{ID}} token for the caller to fill.
 */
package com.evrinex.valrinor.util.parsedObjects;

import com.talvario.appinfo.AppEnvironment;

public class Plist {
    public static   String getShareDesignUrl (){
        if (AppEnvironment.getCurrentEnv() == AppEnvironment.Env.PRODUCT) {
            return "https://app-backend.example/hsmweb/sharepage/index?tp=1&id={{ID}}";
        } else {
            return "https://uat.app-backend.example/hsmweb/sharepage/index?tp=1&id={{ID}}";
        }
    }
}

/*
 * Holds the after-login check answer. Callers read it through getData().isFreeze(); getData
 * returns null unless the parsed answer filled data.
 */
package com.valrinor.talvario.accounts.profile.model;

import androidx.annotation.Keep;

/** Answer of the after-login check: {"data":{"freeze":bool}}. */
@Keep
public class AfterLoginResponse extends BaseResponse {
    private Data data;

    public Data getData() {
        return data;
    }

    @Keep
    public static class Data {
        private boolean freeze;

        public boolean isFreeze() {
            return freeze;
        }
    }
}

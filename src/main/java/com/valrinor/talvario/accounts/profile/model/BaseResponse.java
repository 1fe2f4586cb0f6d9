/*
 * Response model holding the error code er and its message erMessage through plain accessors;
 * @Keep stops code shrinking from removing or renaming it.
 */
package com.valrinor.talvario.accounts.profile.model;

import androidx.annotation.Keep;

@Keep
public class BaseResponse {

    private int er;
    private String erMessage;

    public int getEr() {
        return er;
    }

    public void setEr(int er) {
        this.er = er;
    }

    public String getErMessage() {
        return erMessage;
    }

    public void setErMessage(String erMessage) {
        this.erMessage = erMessage;
    }
}

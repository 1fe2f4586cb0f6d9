/*
 * Plain holder for an id, an error code and an error message. @Keep preserves the class and its
 * members through code shrinking.
 */
package com.valrinor.common.base;

import androidx.annotation.Keep;

@Keep
public class BaseBean {

    private String id;
    /**
     * The error code defaults to 0 until it is set.
     */
    private int er;
    private String erMessage;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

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

/*
 * Records whether a processor failed and why; markError sets both fields, and no code here clears
 * the flag.
 */
package com.talvario.network.data;

public class ChainStatusData {

    public boolean error;

    public String msg;

    public boolean isError() {
        return error;
    }

    public void markError(String error) {
        this.error = true;
        this.msg = error;
    }

    public String getMsg() {
        return msg;
    }
}

/*
 * Carries the raw mtopsdk response, a message, a return code and the parsed JSON body to error
 * callbacks. AbsCallbackProcessor builds it, and any of these four values may be null.
 */
package com.talvario.network.exception;

import com.alibaba.fastjson.JSONObject;

import mtopsdk.mtop.domain.MtopResponse;

public class TalvarioRemoteException extends Exception {

    private MtopResponse mtopResponse;

    private String code;

    private String msg;

    private JSONObject response;

    /**
     * The message comes before the code in the argument order; msg also goes to super, so
     * getMessage and getMsg return the same text.
     */
    public TalvarioRemoteException(MtopResponse mtopResponse, String msg, String code, JSONObject response) {
        super(msg);
        this.mtopResponse = mtopResponse;
        this.msg = msg;
        this.code = code;
        this.response = response;
    }


    public MtopResponse getMtopResponse() {
        return mtopResponse;
    }

    public String getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public JSONObject getResponse() {
        return response;
    }
}

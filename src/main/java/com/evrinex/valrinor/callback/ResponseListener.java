package com.evrinex.valrinor.callback;

/** Receives a request's reply with the key the request was sent under. */
public interface ResponseListener {
    void setResult(Object result, String key);
}

package com.evrinex.valrinor.callback;

/** Receives the body of an SSO request's reply with the tag the caller gave the request. */
public interface RequestCallback {
    void setResult(Object param, String tag);
}

package com.evrinex.valrinor.listeners;

/** Receives a server request's reply body (null on failure) with the request's tag. */
public interface RequestResultListener {
    void setResult(Object result, String tag);
}

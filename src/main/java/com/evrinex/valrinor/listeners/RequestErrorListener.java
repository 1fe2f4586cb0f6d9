package com.evrinex.valrinor.listeners;

/** Told when a server request fails, instead of a null result. */
public interface RequestErrorListener {
    void onError(String errorMsg);
}

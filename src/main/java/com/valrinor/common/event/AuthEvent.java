package com.valrinor.common.event;

/** A third-party sign-in's result: the authorisation code it returned. */
public class AuthEvent {
    public final String data;

    public AuthEvent(String code) {
        this.data = code;
    }

    public String getData() {
        return data;
    }
}

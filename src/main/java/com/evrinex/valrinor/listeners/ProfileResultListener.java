package com.evrinex.valrinor.listeners;

/** Receives the replies of profile requests with their request tag. */
public interface ProfileResultListener {
    void setResult(Object result, String tag);
}

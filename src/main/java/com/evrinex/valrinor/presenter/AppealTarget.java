package com.evrinex.valrinor.presenter;

/** The screen an appeal page goes back to when it closes. */
public interface AppealTarget {
    void goBack();
}

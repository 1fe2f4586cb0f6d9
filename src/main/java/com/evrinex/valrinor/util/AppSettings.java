package com.evrinex.valrinor.util;

/** Session settings of the old app; sessionId is "-1" while nobody is signed in. */
public class AppSettings {
    public static String sessionId = "-1";
}

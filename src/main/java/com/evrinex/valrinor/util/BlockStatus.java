package com.evrinex.valrinor.util;

/** Block states of a user and the fixed urls/keys the start-up screens use. */
public class BlockStatus {
    public static final int NORMAL = 0;
    public static final int BLOCKED = 1;
    public static final String bannerUrlExtra = "banner_url";
    public static final String HOCKEY_APP_ID = "";
    public static String primaryPlistUrl = "http://127.0.0.1/plist";
    public static String fallbackPlistUrl = "http://127.0.0.1/plist";
}

package com.evrinex.valrinor.util.network;

import com.evrinex.valrinor.comms.CommonAsyncTask;

/** Blocking downloads of small resources. */
public class ResourceDownloader {
    /** The body at url, or null when it can't be had. */
    public static String downloadString(String url) {
        try {
            return CommonAsyncTask.get(url);
        } catch (Exception e) {
            return null;
        }
    }
}

package com.evrinex.valrinor.util;

import java.security.MessageDigest;

/** Catalogue request helper: signed tokens for the catalogue service. */
public class CatalogManager {
    /** {t, ts}: ts the time in seconds, t the MD5 hex of name, ts and the session. */
    public static String[] getToken(String name) {
        String ts = String.valueOf(System.currentTimeMillis() / 1000);
        try {
            StringBuilder sb = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest((name + ts + AppSettings.sessionId).getBytes("UTF-8")))
                sb.append(String.format("%02x", b));
            return new String[]{sb.toString(), ts};
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}

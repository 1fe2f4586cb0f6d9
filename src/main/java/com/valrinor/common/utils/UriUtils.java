package com.valrinor.common.utils;

import android.content.Context;
import android.net.Uri;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

/** Turns a content uri into a file path. */
public class UriUtils {
    /** A file uri's own path; any other uri is copied into the cache folder and that copy's path returned ("" on failure). */
    public static String formatUri(Context context, Uri uri) {
        if ("file".equals(uri.getScheme())) return uri.getPath();
        File out = new File(context.getCacheDir(), "picked_" + Math.abs(uri.toString().hashCode()));
        try (InputStream in = context.getContentResolver().openInputStream(uri); OutputStream o = new FileOutputStream(out)) {
            byte[] b = new byte[8192];
            for (int n; (n = in.read(b)) > 0; ) o.write(b, 0, n);
            return out.getAbsolutePath();
        } catch (Exception e) {
            return "";
        }
    }
}

package com.evrinex.valrinor.util;

import android.content.Context;

/** Logs an exception caught while parsing or loading; the context names where it happened. */
public class ErrorReporter {
    public static void report(Context context, Exception e) {
        Log.e(context == null ? "ErrorReporter" : context.getClass().getSimpleName(), String.valueOf(e), e);
    }

    /** The back action of the old feed screens: leaves the screen. */
    public static void report(android.app.Activity activity) {
        activity.finish();
    }

    // oldhome: the old splash's error dialog, home's background and view clean-up
    public static void reportError(Context context, Exception e) {
        report(context, e);
    }

    /** Tells the user the app could not reach its servers; OK closes the screen. */
    public static void showError(android.app.Activity activity) {
        if (activity.isFinishing()) return;
        new android.app.AlertDialog.Builder(activity).setTitle(com.evrinex.valrinor.R.string.oldhome_error_title)
                .setMessage(com.evrinex.valrinor.R.string.oldhome_error_connection).setCancelable(false)
                .setPositiveButton(com.evrinex.valrinor.R.string.ok, (d, w) -> { d.dismiss(); activity.finish(); }).show();
    }

    /** Shows a decoded bitmap in the view (nothing when decoding failed). */
    public static void showBitmap(android.content.res.Resources res, android.graphics.Bitmap bitmap, android.widget.ImageView view) {
        if (bitmap != null && view != null) view.setImageDrawable(new android.graphics.drawable.BitmapDrawable(res, bitmap));
    }

    /** Drops the background callbacks of a closing screen's views so their bitmaps can go. */
    public static class ViewCleaner {
        public static void release(android.app.Activity activity, int rootId) {
            android.view.View root = activity.findViewById(rootId);
            if (root != null) release(root);
        }

        static void release(android.view.View v) {
            if (v.getBackground() != null) v.getBackground().setCallback(null);
            if (v instanceof android.view.ViewGroup)
                for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) release(((android.view.ViewGroup) v).getChildAt(i));
        }
    }

    // starts: a short message to the user (a long one when longDuration)
    public static void showMessage(int resId, Context context, boolean longDuration) {
        android.widget.Toast.makeText(context, resId, longDuration ? android.widget.Toast.LENGTH_LONG : android.widget.Toast.LENGTH_SHORT).show();
    }

    /** Shows a decoded bitmap as the view's background (nothing when decoding failed). */
    public static void setBackgroundBitmap(android.content.res.Resources res, android.graphics.Bitmap bitmap, android.view.ViewGroup view) {
        if (bitmap != null && view != null) view.setBackground(new android.graphics.drawable.BitmapDrawable(res, bitmap));
    }

    public static void showNoConnectionMessage(Context context) {
        showMessage(com.evrinex.valrinor.R.string.noconn, context, false);
    }
}

package com.evrinex.valrinor.util;

import android.view.View;

/** View look helpers for dialog controls. */
public class DialogUtils {
    public static void applyAlpha(View v, float alpha) {
        v.setAlpha(alpha);
        if (v.getBackground() != null) v.getBackground().setAlpha((int) (alpha * 255));
    }

    public static void removeBackground(View v) {
        v.setBackground(null);
    }

    /** The paint the overlays draw bitmaps with (filtered, anti-aliased). */
    public static android.graphics.Paint getPaint() {
        return UITools.getGenericBitmapPaint();
    }

    /** The old screens' "could not reach the servers" dialog. */
    public static void showError(android.content.Context context) {
        ErrorReporter.showError((android.app.Activity) context);
    }

    // fullscreen2
    public static android.graphics.Paint createPaint() {
        return getPaint();
    }

    /** Height of the action bar of the app's theme (the toolbar over the full screen). */
    public static int getToolbarHeight(android.content.Context context) {
        android.util.TypedValue tv = new android.util.TypedValue();
        if (context.getTheme().resolveAttribute(android.R.attr.actionBarSize, tv, true))
            return android.util.TypedValue.complexToDimensionPixelSize(tv.data, context.getResources().getDisplayMetrics());
        return 0;
    }

    public static void showToast(int message, android.content.Context context, boolean longDuration) {
        android.widget.Toast.makeText(context, message, longDuration ? android.widget.Toast.LENGTH_LONG : android.widget.Toast.LENGTH_SHORT).show();
    }

    /** A comment's time (milliseconds since 1970, as text) as the date and time of the phone's locale. */
    public static String formatDate(android.content.Context context, String timestamp) {
        try {
            return android.text.format.DateUtils.formatDateTime(context, Long.parseLong(timestamp),
                    android.text.format.DateUtils.FORMAT_SHOW_DATE | android.text.format.DateUtils.FORMAT_SHOW_TIME);
        } catch (NumberFormatException e) {
            return timestamp;
        }
    }

    public static String getCurrentTimestamp() {
        return String.valueOf(System.currentTimeMillis());
    }

    /** A reply the screen could not read: logged. */
    public static void handleException(android.content.Context context, Exception e) {
        ErrorReporter.report(context, e);
    }
}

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
}

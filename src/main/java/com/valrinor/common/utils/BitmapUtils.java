package com.valrinor.common.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * Small text and bitmap helpers of the old design screens.
 */
public class BitmapUtils {
    /** The parts joined as text, e.g. concat(2, "/", 5) is "2/5". */
    public static String concat(Object... parts) {
        StringBuilder sb = new StringBuilder();
        for (Object p : parts) sb.append(p);
        return sb.toString();
    }

    /** The image file decoded, or null when it is missing or unreadable. */
    public static Bitmap decodeFile(String path) {
        return path == null ? null : BitmapFactory.decodeFile(path);
    }

    public static void applyIcon(ImageView view, int resId) {
        view.setImageResource(resId);
    }

    public static void setIcon(ImageView view, int resId) {
        view.setImageResource(resId);
    }

    public static void setText(TextView view, CharSequence text) {
        view.setText(text);
    }
}

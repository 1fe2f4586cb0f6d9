/*
 * Reads screen width and height in pixels from the context's display metrics, and asks the
 * launcher to pin a shortcut that reopens a url inside this app.
 */
package com.talvario.designerbrowser.utils;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;

import androidx.core.content.pm.ShortcutInfoCompat;
import androidx.core.content.pm.ShortcutManagerCompat;
import androidx.core.graphics.drawable.IconCompat;

public class BrowserCommonUtil {

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    /** Asks the launcher to pin a shortcut opening url; false when it can't. */
    public static boolean createShortCut(Context context, String url, String title, Bitmap icon) {
        if (!ShortcutManagerCompat.isRequestPinShortcutSupported(context)) {
            return false;
        }
        // setPackage keeps the VIEW intent inside this app, so the url opens here rather than in
        // another app that claims it.
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url)).setPackage(context.getPackageName());
        // The url doubles as the shortcut id, so pinning the same url again uses the same id.
        ShortcutInfoCompat info = new ShortcutInfoCompat.Builder(context, url)
                .setShortLabel(title)
                .setIcon(IconCompat.createWithBitmap(icon))
                .setIntent(intent)
                .build();
        // With no callback given, true means the request was sent, not that the user pinned it.
        return ShortcutManagerCompat.requestPinShortcut(context, info, null);
    }
}

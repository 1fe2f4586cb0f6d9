/*
 * Copies text to the system clipboard as a plain-text clip labeled "text", through the
 * application's clipboard service.
 */
package com.valrinor.common.system;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;

import com.evrinex.valrinor.ValriNorApplication;

/** Puts text on the system clipboard. */
public class ClipboardHelper {
    public static void copy(CharSequence text) {
        // Null text leaves the clipboard as it was.
        if (text == null) return;
        ClipboardManager cm = (ClipboardManager) ValriNorApplication.getApp().getSystemService(Context.CLIPBOARD_SERVICE);
        if (cm != null) cm.setPrimaryClip(ClipData.newPlainText("text", text));
    }
}

/*
 * Copies a string to the system clipboard as plain text.
 */
package com.valrinor.hsdesigncore.utils;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;

public class ClipBoardUtils {

    public static void putTextIntoClip(Context context, String text) {
        ClipboardManager cmb = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        // The same string serves as both the clip's label and its content.
        ClipData clipData = ClipData.newPlainText(text, text);
        //将ClipData内容放到系统剪贴板里。
        cmb.setPrimaryClip(clipData);
    }

}

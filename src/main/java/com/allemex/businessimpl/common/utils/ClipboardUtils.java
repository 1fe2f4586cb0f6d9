/*
 * Reads and writes plain text on the system clipboard, and finds an invite code in the clipboard
 * text.
 */
package com.allemex.businessimpl.common.utils;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.net.Uri;

import com.talvario.appinfo.AppGlobals;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class ClipboardUtils {
    private static final Pattern MGM_CODE = Pattern.compile("(?:mgmCode|inviteCode)=([A-Za-z0-9]+)");
    private static final Pattern BARE_CODE = Pattern.compile("[A-Za-z0-9]{4,12}");

    /**
     * Returns "" when there is no clipboard service, no clip or an empty clip; otherwise the first
     * item as text.
     */
    public static String getTextFromClip(Context context) {
        ClipboardManager cm = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        if (cm == null || !cm.hasPrimaryClip() || cm.getPrimaryClip().getItemCount() == 0) {
            return "";
        }
        CharSequence text = cm.getPrimaryClip().getItemAt(0).coerceToText(context);
        return text == null ? "" : text.toString();
    }

    public static void setTextFromClip(Context context, String text) {
        ClipboardManager cm = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        if (cm != null) {
            // The text is also used as the clip's label.
            cm.setPrimaryClip(ClipData.newPlainText(text, text));
        }
    }

    /** The invite code a shared invite left in the clipboard: a mgmCode/inviteCode link parameter, or a bare code. */
    public static String getMgmCode() {
        // The text is trimmed before both patterns are tried.
        String text = getTextFromClip(AppGlobals.getApplication()).trim();
        Matcher m = MGM_CODE.matcher(text);
        // The link form wins and may sit anywhere in the text: "see ?inviteCode=AB12&x=1" gives
        // "AB12".
        if (m.find()) {
            return m.group(1);
        }
        // Otherwise the whole trimmed text must be 4 to 12 letters or digits: "AB12CD" is
        // returned, "AB 12" and "ABC" give "".
        return BARE_CODE.matcher(text).matches() ? text : "";
    }
}

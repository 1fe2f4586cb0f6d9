package com.valrinor.talvario.helpers;

import android.text.TextUtils;

/** Text checks of the old screens. */
public class TextHelper {
    public static boolean isEmpty(CharSequence text) {
        return TextUtils.isEmpty(text);
    }
}

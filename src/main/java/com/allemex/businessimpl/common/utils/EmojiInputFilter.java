/*
 * Removes emoji from each edit.
 */
package com.allemex.businessimpl.common.utils;

import android.text.InputFilter;
import android.text.Spanned;

/** Drops emoji (surrogate pairs, symbols, variation selectors) from typed text. */
public class EmojiInputFilter implements InputFilter {
    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        // Left null until an emoji is seen; returning null tells the InputFilter caller to accept
        // the input unchanged.
        StringBuilder sb = null;
        for (int i = start; i < end; ) {
            int cp = Character.codePointAt(source, i);
            // Steps by whole code points, so a surrogate pair is tested and dropped as one.
            int n = Character.charCount(cp);
            if (isEmoji(cp)) {
                if (sb == null) {
                    // Copies the text before the first emoji; later kept code points are appended.
                    // "a😀b" becomes "ab".
                    sb = new StringBuilder(source.subSequence(start, i));
                }
            } else if (sb != null) {
                sb.appendCodePoint(cp);
            }
            i += n;
        }
        return sb;
    }

    private static boolean isEmoji(int cp) {
        return Character.isSupplementaryCodePoint(cp) || (cp >= 0x2600 && cp <= 0x27BF)
                || (cp >= 0xFE00 && cp <= 0xFE0F) || cp == 0x200D || (cp >= 0x2B00 && cp <= 0x2BFF)
                || Character.getType(cp) == Character.OTHER_SYMBOL;
    }
}

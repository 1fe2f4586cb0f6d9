/*
 * Hides the soft keyboard of the window holding the given view; a null view or a missing input
 * method service makes it do nothing.
 */
package com.valrinor.sdk.input;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

/** Soft keyboard helpers. */
public class KeyboardUtil {
    public static void hideSoftInputFromWindow(View view) {
        if (view == null) return;
        InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }
}

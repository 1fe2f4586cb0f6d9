/*
 * Shows short toasts on the application context, so callers need no activity; the resource
 * overload resolves the string first.
 */
package com.evrinex.valrinor.util;

import android.widget.Toast;

import com.talvario.appinfo.AppGlobals;

/** Short toasts on the application context. */
public class ToastUtil {
    public static void show(int resId) {
        show(AppGlobals.getApplication().getString(resId));
    }

    public static void show(String text) {
        Toast.makeText(AppGlobals.getApplication(), text, Toast.LENGTH_SHORT).show();
    }
}

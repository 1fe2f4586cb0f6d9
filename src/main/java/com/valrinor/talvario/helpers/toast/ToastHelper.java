/*
 * Shows a short toast with a string resource's text in the given context.
 */
package com.valrinor.talvario.helpers.toast;

import android.content.Context;
import android.widget.Toast;

public class ToastHelper {
    public static void showToast(Context context, int resId) {
        Toast.makeText(context, resId, Toast.LENGTH_SHORT).show();
    }
}

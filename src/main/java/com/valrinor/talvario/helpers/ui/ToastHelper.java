package com.valrinor.talvario.helpers.ui;

import android.content.Context;
import android.widget.Toast;

/** Short toasts of the old screens. */
public class ToastHelper {
    public static void show(Context context, int textRes) {
        Toast.makeText(context, textRes, Toast.LENGTH_SHORT).show();
    }
}

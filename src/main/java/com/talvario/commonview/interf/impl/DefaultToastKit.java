/*
 * Shows toasts with the application context from AppGlobals, so no Activity is needed; the two
 * methods differ only in duration.
 */
package com.talvario.commonview.interf.impl;

import android.widget.Toast;

import com.talvario.appinfo.AppGlobals;
import com.talvario.commonview.interf.IToastKit;

public class DefaultToastKit implements IToastKit {

    @Override
    public void showLong(CharSequence text) {
        Toast.makeText(AppGlobals.getApplication(), text, Toast.LENGTH_LONG).show();
    }

    @Override
    public void showShort(CharSequence text) {
        Toast.makeText(AppGlobals.getApplication(), text, Toast.LENGTH_SHORT).show();
    }
}

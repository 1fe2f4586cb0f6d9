/*
 * Implements IToastKit by passing each message straight to HSToast's long or short static method,
 * with no logic of its own.
 */
package com.allemex.businessimpl.uikit;

import androidx.annotation.NonNull;

import com.allemex.businessimpl.widget.HSToast;
import com.talvario.commonview.interf.IToastKit;

public class HSToastKit implements IToastKit {

    @Override
    public void showLong(@NonNull CharSequence message) {
        HSToast.showLong(message);
    }

    @Override
    public void showShort(@NonNull CharSequence message) {
        HSToast.showShort(message);
    }
}

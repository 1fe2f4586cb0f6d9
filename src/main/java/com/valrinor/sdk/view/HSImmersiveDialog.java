/*
 * A Dialog that carries the host activity's immersive system-UI flags onto its own window when
 * shown. The flags are read once in the constructor; show() applies them and keeps the window
 * unfocusable only while super.show() runs.
 */
package com.valrinor.sdk.view;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;

import com.valrinor.talvario.helpers.platform.PlatformCompat;

public class HSImmersiveDialog extends Dialog {
    public int mUIImmersiveState;

    public HSImmersiveDialog(@NonNull Context context) {
        this(context, 0);
    }

    public HSImmersiveDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
        // The context is cast to Activity, so any other kind of Context throws ClassCastException
        // here.
        mUIImmersiveState = PlatformCompat.current().getImmersiveState((Activity)context);
    }

    @Override
    public void show() {
        Window window = getWindow();
        // Without a window nothing is shown and no flags change.
        if(window == null) return;
        window.setFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
        View decorView = window.getDecorView();
        if(decorView != null) {
            decorView.setFocusable(false);
            decorView.setSystemUiVisibility(decorView.getSystemUiVisibility() | mUIImmersiveState);
        }
        super.show();
        // Restoring focusability after the dialog is up lets it receive input again.
        window.clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
    }
}

/*
 * Keeps a dialog from disturbing the activity's immersive system-UI state, which is captured at
 * construction. Call beforeShow on the dialog window before showing it and afterShow after,
 * because the window stays unfocusable until afterShow runs.
 */
package com.evrinex.valrinor.util.view;

import android.app.Activity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager.LayoutParams;

import com.valrinor.talvario.helpers.platform.PlatformCompat;

public class HSImmersiveDialogHandler {

    public int mUIImmersiveState;

    public HSImmersiveDialogHandler(Activity activity) {
        mUIImmersiveState = PlatformCompat.current().getImmersiveState(activity);
    }

    public void beforeShow(Window window) {
        if (window == null) {
            return;
        }
        // The window is not focusable while it appears, so showing it does not take focus from the
        // activity. The decor also gets the saved system-UI flags before the dialog becomes
        // visible.
        window
                .setFlags(LayoutParams.FLAG_NOT_FOCUSABLE, LayoutParams.FLAG_NOT_FOCUSABLE);

        View decor = window.getDecorView();
        if (decor != null) {
            decor.setFocusable(false);
            decor.setSystemUiVisibility(mUIImmersiveState);
        }
    }

    public void afterShow(Window window) {
        if (window == null) {
            return;
        }
        // Makes the window focusable again so the dialog can receive key input.
        window.clearFlags(LayoutParams.FLAG_NOT_FOCUSABLE);
    }
}

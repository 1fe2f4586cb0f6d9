/*
 * For API 21 and above, checks every supported ABI, forces dialog creation and reads drawables
 * straight from the TypedArray.
 */
package com.valrinor.talvario.helpers.platform;

import android.annotation.TargetApi;
import android.app.Dialog;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.os.Build;

@TargetApi(Build.VERSION_CODES.LOLLIPOP)
public class Lollipop extends Kitkat {
    @Override
    public boolean isX86CPU() {
        // Any ABI in the list that matches x86 counts, not only the primary one.
        String[] abis = Build.SUPPORTED_ABIS;
        boolean isX86 = false;
        for (String mAbi : abis) {
            if (mAbi.equalsIgnoreCase("x86")) {
                return true;
            }
        }
        return isX86;
    }

    @Override
    public void createDlg(Dialog dlg) {
        // Calls create so the dialog's views exist before it is shown.
        dlg.create();
    }

    @Override
    public Drawable getCompoundDrawable(Context ctx, TypedArray ta, int index) {
        return ta.getDrawable(index);
    }

    @Override
    public boolean isImmersiveAlertDialogSupport() {
        return true;
    }
}

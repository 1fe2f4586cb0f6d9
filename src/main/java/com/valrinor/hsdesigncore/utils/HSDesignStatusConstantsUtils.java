/*
 * Checks whether liking or commenting is allowed for a status code: 0 shows a short toast and
 * returns false, any other value returns true.
 */
package com.valrinor.hsdesigncore.utils;

import com.valrinor.hsdesigncore.R;
import com.talvario.appinfo.AppGlobals;
import com.talvario.commonview.CommonWidgetManager;

public class HSDesignStatusConstantsUtils {

    /**
     * The toast is already shown here, so callers only need the boolean.
     */
    public static boolean likeAvailable(int status) {
        if (status == 0) {
            CommonWidgetManager.defaultToastKit().showShort(AppGlobals.getApplication().getString(R.string.common_global_private_like_disable_toast));
            return false;
        }
        return true;
    }

    public static boolean commentAvailable(int status) {
        if (status == 0) {
            CommonWidgetManager.defaultToastKit().showShort(AppGlobals.getApplication().getString(R.string.common_global_private_comment_disable_toast));
            return false;
        }
        return true;
    }

}

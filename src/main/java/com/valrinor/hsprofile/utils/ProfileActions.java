/*
 * Opens the feedback page through Nav, and does nothing for a null context.
 */
package com.valrinor.hsprofile.utils;

import android.content.Context;

import com.taobao.android.nav.Nav;

public class ProfileActions {
    public static void feedback(Context context) {
        if (context == null) {
            return;
        }
        Nav.from(context).toUri("valrinor://m.valrinor.com/feedback");
    }

}

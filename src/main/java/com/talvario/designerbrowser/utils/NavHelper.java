/*
 * Routes navigation links to the shared browser: login and logout URLs go to the login object and
 * router handling goes to the feature object, each returning true when the link was handled.
 */
package com.talvario.designerbrowser.utils;

import android.app.Activity;
import android.content.Context;

import com.talvario.designerbrowser.TalvarioBrowser;

public class NavHelper {

    /**
     * The login check runs first, so a link that matches both the login and the logout pattern
     * starts the login.
     */
    public static boolean loginIntercept(String link, Activity activity) {
        if (TalvarioBrowser.getInstance().getBrowserLogin().isLoginUrl(link)) {
            TalvarioBrowser.getInstance().getBrowserLogin().trustLogin(activity);
            return true;
        }

        if (TalvarioBrowser.getInstance().getBrowserLogin().isLogoutUrl(link)) {
            TalvarioBrowser.getInstance().getBrowserLogin().logout();
            return true;
        }

        return false;
    }

    public static boolean routerIntercept(Context context, String link) {
        return TalvarioBrowser.getInstance().getBrowserFeature().routerIntercept(context, link);
    }
}

/*
 * Turns profile navigation requests into NavUtils.nav calls on app deep links, passing extra
 * arguments as key-value string pairs after the URI; feedback is handed to ProfileActions instead.
 */
package com.valrinor.hsprofile

import android.content.Context

import com.valrinor.hsprofile.utils.ProfileActions
import com.valrinor.hsprofileapi.IHSProfileRouter
import com.talvario.utils.NavUtils

class HSProfileRouterImpl: IHSProfileRouter {

    override fun toMyCollects(context: Context) {
        NavUtils.nav(
            context,
            "valrinor://m.valrinor.com/index?needLogin=true",
            "tab",
            "myProfile",
            "SUB_PAGE",
            "SUB_PAGE_MY_COLLECTS"
        )
    }

    /**
     * The Boolean is sent as the string "true" or "false" through the template; toMyCollects uses
     * the same login-required index link but with a SUB_PAGE pair instead.
     */
    override fun toMyProfile(context: Context, forceRefresh: Boolean) {
        NavUtils.nav(
            context,
            "valrinor://m.valrinor.com/index?needLogin=true",
            "tab",
            "myProfile",
            "forceRefresh",
            "$forceRefresh"
        )
    }

    override fun toFeedback(context: Context) {
        ProfileActions.feedback(context)
    }

    override fun toUserProfile(context: Context, uid: String) {
        NavUtils.nav(context, "valrinor://m.valrinor.com/userProfile", "uid", uid)
    }

}

/*
 * Helpers for starting screens: one builds an explicit Intent with optional extras; the other
 * opens the string as a URI through a chooser from the current activity.
 */
package com.talvario.android.common

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle

import com.talvario.base.utils.ActivityHelper
import com.taobao.android.nav.Nav

internal fun Activity.startActivity(clazz: Class<out Activity>, extras: Bundle? = null) {
    Intent(this, clazz).apply {
        if (extras != null) {
            putExtras(extras)
        }
    }.also {
        startActivity(it)
    }
}


internal fun String.openBrowser(context: Context) {
    try {
        val intent = Intent()
        intent.action = "android.intent.action.VIEW"
        intent.data = Uri.parse(this)
        ActivityHelper.getCurrentActivity()
            ?.startActivity(Intent.createChooser(intent, "Valrinor"))
    } catch (ignored: Throwable) {
        // Any throw while opening, such as no app handling the URI, routes the string through Nav;
        // a null current activity simply does nothing.
        Nav.from(context).toUri(this)
    }
}

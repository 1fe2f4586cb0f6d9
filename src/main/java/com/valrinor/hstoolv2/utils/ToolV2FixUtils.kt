package com.valrinor.hstoolv2.utils

import android.app.Activity
import android.content.ContextWrapper
import android.view.View
import android.view.inputmethod.InputMethodManager
import com.talvario.appinfo.AppGlobals

/**
 * Drops the input method manager's references to views of finished activities, which otherwise
 * keep the closed tool page (and its web view) alive.
 */
object ToolV2FixUtils {
    fun tryFixMemoryLeak() {
        val imm = AppGlobals.getApplication().getSystemService(InputMethodManager::class.java) ?: return
        for (name in arrayOf("mCurRootView", "mServedView", "mNextServedView")) {
            try {
                val field = InputMethodManager::class.java.getDeclaredField(name)
                field.isAccessible = true
                val view = field.get(imm) as? View ?: continue
                var context = view.context
                while (context is ContextWrapper && context !is Activity) context = context.baseContext
                if (context is Activity && (context.isFinishing || context.isDestroyed)) field.set(imm, null)
            } catch (ignored: Throwable) {
            }
        }
    }
}

package com.allemex.businessimpl.common

import android.content.Intent
import com.taobao.android.nav.Nav

/**
 * Routes handled in code instead of by an activity: a url whose path was registered here runs
 * its handler with the url's query parameters, and the navigation stops.
 */
object HSNav {
    private val handlers = HashMap<String, (Map<String, String?>) -> Unit>()

    @JvmStatic
    fun init() {
        Nav.registerPreprocessor(object : Nav.NavPreprocessor {
            override fun beforeNavTo(intent: Intent): Boolean {
                val uri = intent.data ?: return true
                val handler = synchronized(handlers) { handlers[uri.path] } ?: return true
                val params = HashMap<String, String?>()
                if (uri.isHierarchical) {
                    uri.queryParameterNames.forEach { params[it] = uri.getQueryParameter(it) }
                }
                handler(params)
                return false
            }
        })
    }

    @JvmStatic
    fun registerNav(path: String, handler: (Map<String, String?>) -> Unit) {
        synchronized(handlers) { handlers[path] = handler }
    }
}

/*
 * Hosts a browser page for a payment and reports the outcome to one pending callback held in the
 * companion object. startPay stores the callback before launching. The success or quit routes call
 * it with true or false, and onDestroy reports false if neither has fired. Each path clears it
 * afterwards, so a stored callback runs at most once.
 */
package com.allemex.vip.view

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import com.allemex.businessimpl.common.HSNav
import com.talvario.designerbrowser.BrowserActivity

class StripePayActivity : BrowserActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        HSNav.registerNav("/paycallback/success") {
            CALL_BACK?.invoke(true)
            CALL_BACK = null
            finish()
        }
        HSNav.registerNav("/paycallback/quit") {
            CALL_BACK?.invoke(false)
            CALL_BACK = null
            finish()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        CALL_BACK?.invoke(false)
        CALL_BACK = null
    }

    companion object {
        /**
         * Only one callback is held; a second startPay replaces a pending one without calling it.
         */
        private var CALL_BACK: ((Boolean) -> Unit)? = null
        fun startPay(activity: Activity, url: String, callback: (Boolean) -> Unit) {
            CALL_BACK = callback
            val intent = Intent(activity, StripePayActivity::class.java)
            intent.putExtra("myBrowserUrl", url)
            intent.addCategory("com.taobao.intent.category.HYBRID_UI")
            activity.startActivity(intent)
        }
    }
}

/*
 * Opens a payment URL in a browser screen and reports the result through one static callback.
 * startPay stores the callback and launches the screen. onCreate registers success and quit routes
 * that each invoke the callback, clear it and finish. onDestroy reports false if a callback is
 * still pending.
 */
package com.allemex.vip.view

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import com.allemex.businessimpl.common.HSNav
import com.talvario.designerbrowser.BrowserActivity

/**
 * paypal 支付
 */
class PaypalPayActivity : BrowserActivity() {
    companion object {
        /**
         * Holds one pending callback at a time. Calling startPay again replaces it without
         * invoking the old one.
         */
        private var CALL_BACK :((paySuccess: Boolean) -> Unit)? = null
        fun startPay(activity: Activity,url: String, callback: (paySuccess: Boolean) -> Unit) {
            CALL_BACK = callback
            Intent(activity, PaypalPayActivity::class.java).run {
                putExtra("myBrowserUrl", url)
                addCategory("com.taobao.intent.category.HYBRID_UI")
                activity.startActivity(this)
            }
        }
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        HSNav.registerNav("/paycallback/success") {
            CALL_BACK?.invoke(true)
            // Clearing the callback before finish stops onDestroy from reporting a second result.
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
        // Covers leaving without either route, such as pressing back, which is reported as
        // failure.
        CALL_BACK?.invoke(false)
        CALL_BACK = null
    }
}

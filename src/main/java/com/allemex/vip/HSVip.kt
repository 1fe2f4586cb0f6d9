/*
 * Entry point of the VIP module: init wires navigation routes and web bridge actions to the two
 * sales pages, and starts a collector that reacts to completed purchases from the shared billing
 * source. The billing source is built lazily on first use, which init itself triggers when it
 * starts collecting, and bindBillingLifecycleObserver lets a screen attach that same instance to
 * its lifecycle.
 */
package com.allemex.vip

import android.os.Bundle

import androidx.lifecycle.LifecycleOwner

import com.allemex.businessimpl.common.HSNav
import com.allemex.businessimpl.common.bus.HSBus
import com.allemex.businessimpl.common.event.PurchaseCompleteEvent
import com.allemex.businessimpl.common.js.HSCommonWvPlugin
import com.allemex.vip.api.HSBillingServerApi
import com.allemex.vip.view.HSVipSalesPage
import com.valrinor.billing.BillingDataSource
import com.valrinor.billing.data.PurchaseEvent
import com.valrinor.hsprofileapi.IHSProfileApi
import com.talvario.android.common.ApiCenter
import com.talvario.android.common.appScope
import com.talvario.appinfo.AppGlobals
import com.talvario.base.utils.ActivityHelper
import com.taobao.android.nav.Nav

import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch

object HSVip {

    @JvmStatic
    fun init() {
        // Both routes read the "path" parameter and pass an empty string when it is absent.
        HSNav.registerNav("/purchase") {
            val path = it["path"]
            showVipSalesPage(path ?: "")
        }
        HSNav.registerNav("/argcPurchase") {
            val path = it["path"]
            showAigcSalesPage(path ?: "")
        }
        HSCommonWvPlugin.addAction(HSVipSaleAction.INSTANCE)

        HSCommonWvPlugin.addAction(HSAigcSaleAction.INSTANCE)
        // The collector runs in appScope rather than a screen's scope; on a completed purchase the
        // profile is refreshed first, then PurchaseCompleteEvent is posted, and all other events
        // are ignored.
        appScope.launch {
            billing.purchaseEventFlow().collect {
                when (it) {
                    is PurchaseEvent.Complete -> {
                        (ApiCenter.apiMap[IHSProfileApi::class.java] as IHSProfileApi).refreshMyProfile()
                        HSBus.post(PurchaseCompleteEvent())
                    }
                    else -> {}
                }
            }
        }
    }

    val billing: BillingDataSource by lazy {
        BillingDataSource.getInstance(
            AppGlobals.sApplication, appScope, HSBillingServerApi()
        )
    }

    @JvmStatic
    fun showVipSalesPage(purchasePath: String) {
        HSVipSalesPage.show(purchasePath)
    }

    @JvmStatic
    fun showAigcSalesPage(purchasePath: String) {
        val bundle = Bundle()
        bundle.putString("purchasePath", purchasePath)
        // With no current activity the navigation is skipped and the page does not open.
        ActivityHelper.currentActivity?.let {
            Nav.from(it)
                .withExtras(bundle)
                .toUri("valrinor://m.valrinor.com/buyMoreStyler")
        }
    }

    @JvmStatic
    fun bindBillingLifecycleObserver(lifecycleOwner: LifecycleOwner) {
        lifecycleOwner.lifecycle.addObserver(billing)
    }
}

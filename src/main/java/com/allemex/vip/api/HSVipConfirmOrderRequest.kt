/*
 * Describes the confirm-order request that processPurchasedSku sends with the purchased product id
 * and purchase token, with API version 1.0 and the ecode flag off.
 */
package com.allemex.vip.api

import androidx.annotation.Keep

import com.talvario.network.BaseTalvarioRequest

@Keep
class HSVipConfirmOrderRequest(val productId: String,val purchaseToken: String) : BaseTalvarioRequest() {

    override fun getApiName(): String = "mtop.valrinor.global.gscore.app.android.confirmOrder"

    override fun getApiVersion(): String = "1.0"

    override fun getNeedEcode(): Boolean = false

}

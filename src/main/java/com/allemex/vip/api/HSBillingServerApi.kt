/*
 * Implements the billing library's server interface: it fetches the purchasable SKU list, creates
 * a pre-order before a purchase, and confirms finished purchases with the server. Pre-ordering
 * goes through the companion's preOrder, whose server result code decides what happens next. The
 * purchase can proceed silently, proceed after a notice, or stop after a notice with
 * ServerCustomException. Notices appear in a dialog on the main thread, and the calling coroutine
 * stays suspended until the dialog is dismissed.
 */
package com.allemex.vip.api

import android.text.TextUtils
import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.JSONObject
import com.allemex.businessimpl.widget.HSConfirmDialog
import com.valrinor.billing.data.SkuIdentity
import com.valrinor.billing.data.SkuPurchaseProcessResult
import com.valrinor.billing.data.SkuPurchasedInfo
import com.valrinor.billing.data.SkuType
import com.valrinor.billing.interf.IBillingServerApi
import com.valrinor.billing.interf.ServerCustomException
import com.talvario.android.common.stringRes
import com.talvario.android.network.sendRaw
import com.talvario.base.KV
import com.talvario.base.utils.ActivityHelper
import com.talvario.utils.MainThreadUtils
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

class HSBillingServerApi : IBillingServerApi {

    override suspend fun getAllSkuIdentities(): List<SkuIdentity> {
        // Fallback list of twelve entries, eleven InApp and one Subs, used when the server list
        // cannot be fetched or comes back empty.
        val default =
            "[{\"id\":\"com.autodesk.homestyler.1month.special\",\"type\":\"InApp\"},{\"id\":\"com.autodesk.homestyler.3month.special\",\"type\":\"InApp\"},{\"id\":\"com.autodesk.homestyler.12month.special\",\"type\":\"InApp\"},{\"id\":\"com.autodesk.homestyler.1month\",\"type\":\"InApp\"},{\"id\":\"com.autodesk.homestyler.3month\",\"type\":\"InApp\"},{\"id\":\"com.autodesk.homestyler.12month\",\"type\":\"InApp\"},{\"id\":\"com.autodesk.homestyler.aigc.20pics\",\"type\":\"InApp\"},{\"id\":\"com.autodesk.homestyler.aigc.20pics.newbie\",\"type\":\"InApp\"},{\"id\":\"com.autodesk.homestyler.aigc.100pics\",\"type\":\"InApp\"},{\"id\":\"com.autodesk.homestyler.aigc.10pics\",\"type\":\"InApp\"},{\"id\":\"com.autodesk.homestyler.aigc.200pics\",\"type\":\"InApp\"},{\"id\":\"com.autodesk.homestyler.autorenew.monthly\",\"type\":\"Subs\"}]"
        // A non-empty server array is saved to key-value storage under "hs_all_sku_list" and used
        // as the source, while any throwable from the request or its parsing falls back to the
        // built-in list instead of failing.
        val cacheSkus = try {
            val response =
                QueryAllProductsRequest().sendRaw()
            val data = response.getData().getJSONArray("data").toString()
            if (TextUtils.isEmpty(data).not()) {
                KV.defaultKV().putString("hs_all_sku_list", data)
                data
            } else {
                default
            }
        } catch (ignored: Throwable) {
            default
        }
        return try {
            // Entries that are not JSON objects are skipped, but a "type" value that matches no
            // SkuType name makes valueOf throw, and the catch below then returns an empty list for
            // the whole set.
            JSON.parseArray(cacheSkus).mapNotNull {
                val jsonObject = it as? JSONObject ?: return@mapNotNull null
                val skuType = SkuType.valueOf(jsonObject.getString("type"))
                when (skuType) {
                    SkuType.Subs -> SkuIdentity.Factory.subs(jsonObject.getString("id"))
                    SkuType.InApp -> SkuIdentity.Factory.product(jsonObject.getString("id"))
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
            emptyList()
        }
    }

    override suspend fun getBillingObfuscatedAccountId(
        sku: String,
        discountCode: String?,
    ): String? {
        // The pre-order's "data" string becomes the account id; ServerCustomException is rethrown
        // so the caller sees a server-ordered stop, while any other error or an unrecognised
        // result code yields null.
        return try {
            val orderData = preOrder(sku, null, discountCode)
            orderData?.getString("data")
        } catch (e: ServerCustomException) {
            throw e
        } catch (e: Throwable) {
            e.printStackTrace()
            null
        }
    }


    override suspend fun processPurchasedSku(skuPurchasedInfo: SkuPurchasedInfo): SkuPurchaseProcessResult {
        // Only the first SKU identity is confirmed with the server, so an empty list fails here
        // before any request is sent.
        if (skuPurchasedInfo.skuIdentities.isEmpty()) {
            return SkuPurchaseProcessResult.Fail(IllegalStateException("INVALID SKU"))
        }
        // Request errors become a Fail result rather than being thrown, so every path returns a
        // SkuPurchaseProcessResult.
        val response = try {
            HSVipConfirmOrderRequest(
                skuPurchasedInfo.skuIdentities[0].id,
                skuPurchasedInfo.purchaseToken,
            ).sendRaw()
        } catch (throwable: Throwable) {
            return SkuPurchaseProcessResult.Fail(throwable)
        }
        return try {
            // Success needs both a successful API call and a payload "code" of "0"; the Success
            // flag is true only when the first SKU is InApp.
            if (
                response.isApiSuccess() && response.data.get("code")?.toString() == "0"
            ) {
                SkuPurchaseProcessResult.Success(
                    skuPurchasedInfo.skuIdentities[0].type == SkuType.InApp
                )
            } else {
                SkuPurchaseProcessResult.Fail(IllegalStateException("API Fail"))
            }
        } catch (throwable: Throwable) {
            SkuPurchaseProcessResult.Fail(throwable)
        }
    }

    companion object {
        suspend fun preOrder(
            sku: String,
            payModel: String?,
            discountCode: String?,
        ): JSONObject? {
            // An empty discount code is sent as null, so "" and null reach the server the same
            // way.
            val response = HSVipPreOrderRequest(sku, payModel, discountCode.takeUnless { TextUtils.isEmpty(it) })
                .sendRaw()
            val data = response.getData().getJSONObject("data")
            return when (data.getIntValue("result")) {
                1 -> {
                    // success
                    data
                }
                // For result 2 the call suspends until the notice with the continue label is
                // dismissed, then returns the data as on success.
                2 -> {
                    // show the server notice, then continue the purchase
                    showAsyncMessage(
                        data.getString("msgMdsKeyValue"),
                        stringRes(com.allemex.vip.R.string.hs_vip_continue)
                    )
                    data
                }

                // For result 3 the notice uses the default OK label, and the exception is thrown
                // only after the dialog is dismissed.
                3 -> {
                    // terminate purchase
                    showAsyncMessage(data.getString("msgMdsKeyValue"))
                    throw ServerCustomException()
                }

                else -> {
                    null
                }
            }
        }

        suspend fun showAsyncMessage(
            message: String?,
            confirmText: String? = stringRes(com.allemex.vip.R.string.common_global_ok)
        ) {
            // The dialog is built on the main thread for the current activity; its dismissal
            // resumes the coroutine, and the resumed value is not used.
            suspendCoroutine<Int> { continuation ->
                if (message != null) MainThreadUtils.runOnMainThread {
                    HSConfirmDialog.Builder()
                        .setTitle(stringRes(com.allemex.vip.R.string.hs_vip_notice))
                        .setMessage(message)
                        .setCancelText(null)
                        .setConfirmText(confirmText)
                        .build(ActivityHelper.getCurrentActivity()).apply {
                            setOnDismissListener {
                                continuation.resume(1)
                            }
                            show()
                        }
                }
            }
        }


    }
}

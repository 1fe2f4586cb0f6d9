/*
 * Decides when the VIP promotion dialog may appear and shows the post-payment dialog. Eligibility
 * uses two stored values: a last-shown timestamp and a can-show flag. markCanShowDialog writes
 * both together, and isPromotionShowEnable needs a non-VIP profile, the flag, and a long enough
 * gap since the timestamp. showAppPayAfterDialog does not check that gate. It requests dialog
 * content off the main thread inside the first tracked activity's lifecycle scope, records a
 * monitor entry for the call, and shows an image confirm dialog only when the content has a title
 * and button text.
 */
package com.allemex.vip.utils

import android.app.Activity
import android.text.TextUtils
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import com.alibaba.fastjson.JSON
import com.allemex.businessimpl.common.utils.HSFormatUtils
import com.allemex.businessimpl.track.dp2.HSMonitor
import com.allemex.businessimpl.widget.HSImageConfirmDialog
import com.allemex.vip.api.ResAppPayAfterDialogRequest
import com.allemex.vip.model.ResAppPayAfterResponse
import com.valrinor.hsprofileapi.IHSProfileApi
import com.talvario.android.common.ApiCenter
import com.talvario.appinfo.AppConfig
import com.talvario.base.KV
import com.talvario.base.utils.ActivityHelper
import com.talvario.network.TalvarioMtopStation
import com.talvario.network.data.MtopResponseWrapper
import com.talvario.network.exception.TalvarioRemoteException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

object VipUtils {

    /**
     * 营销弹窗展示频控
     * 1.不能是vip用户
     * 2.1天展示1次
     * debug包 3 分钟
     */
    fun isPromotionShowEnable() : Boolean{
        val iHSProfileApi = ApiCenter.apiMap[IHSProfileApi::class.java] as IHSProfileApi
         // The if-expression is the right operand of the strict >, so the gap is 3 minutes when
         // debug tools are enabled and one day otherwise. A gap of exactly one interval returns
         // false. A timestamp that was never stored reads as 0, so the gap equals the current time
         // and the check passes.
         return !iHSProfileApi.getMyProfileIsVip() && canShow() && System.currentTimeMillis() - getLastPromotionDialogShowTime() > if (AppConfig.debugToolEnable()) 3 * HSFormatUtils.MILLISECONDS_MINUTE else 1 * HSFormatUtils.MILLISECONDS_DAY
    }

    /**
     * 最后一次展示营销弹窗的时间
     */
    fun getLastPromotionDialogShowTime(): Long {
        return KV.defaultKV().getLong("Vip_LastPromotionDialogShowTime", 0L);
    }

    /**
     * 更新最后一次展示营销弹窗的时间
     */
    fun updateLastPromotionDialogShowTime() {
        KV.defaultKV().putLong("Vip_LastPromotionDialogShowTime", System.currentTimeMillis())
    }

    /**
     * Defaults to false, so the promotion stays disabled until markCanShowDialog has run at least
     * once.
     */
    fun canShow(): Boolean {
        return KV.defaultKV().getBool("KEY_CAN_SHOW_VIP_DIALOG", false);
    }

    /**
     * 可以展示VIP营销窗标记
     */
    fun markCanShowDialog() {
        // Stamping the time before raising the flag makes the dialog eligible only after one full
        // interval from marking, not at once.
        updateLastPromotionDialogShowTime()
        KV.defaultKV().putBool("KEY_CAN_SHOW_VIP_DIALOG", true)
    }


    fun showAppPayAfterDialog() {
        // Reads the first entry of the tracked activity list through its reference. A cleared
        // reference or an activity that is not a FragmentActivity means nothing is requested.
        val activity: Activity? = ActivityHelper.ACTIVITY_LIST[0]?.get()
        if (activity is FragmentActivity) {
            // Launching in the activity's lifecycleScope cancels the request when the activity is
            // destroyed, so the dialog is never built for a dead screen.
            activity.lifecycleScope.launch {
            try {
                val request = ResAppPayAfterDialogRequest()
                val response: ResAppPayAfterResponse? = withContext(Dispatchers.IO) {
                    val hsMonitor = HSMonitor("network", request.apiName)
                    // syncStart blocks until the response arrives, which is why this block runs on
                    // Dispatchers.IO.
                    val apiResult = MtopResponseWrapper(TalvarioMtopStation.syncStart(request))
                    val traceId: String? = apiResult.mtopResponse.headerFields.get("x-eagleeye-id")?.get(0)
                    // The monitor entry is committed before the success check, so failed calls are
                    // recorded too, with status 0.
                    hsMonitor.commit(if (apiResult.isApiSuccess) 1 else 0, traceId, apiResult.retCode, apiResult.mtopResponse.retMsg, null)
                    if (!apiResult.isApiSuccess) {
                        // Throwing sends a failed call into the catch below, so no dialog is
                        // shown.
                        throw TalvarioRemoteException(apiResult.mtopResponse, apiResult.mtopResponse.retMsg, apiResult.retCode, apiResult.response)
                    }
                    JSON.parseObject(apiResult.data.toString(), ResAppPayAfterResponse::class.java)
                }
                if (response?.data?.isNotEmpty() == true) {
                    val resourceContent = response.data.get(0).resourceContent
                    // Only the title and button text must be non-empty. Subtitle, image, jump URL
                    // and colours are passed through as they are, even when null.
                    if (resourceContent != null && !TextUtils.isEmpty(resourceContent.titleMdsKeyValue) && !TextUtils.isEmpty(resourceContent.btnNameMdsKeyValue)) {
                        HSImageConfirmDialog.Builder()
                            .setTitle(resourceContent.titleMdsKeyValue)
                            .setSubtitle(resourceContent.subtitleMdsKeyValue)
                            .setConfirmText(resourceContent.btnNameMdsKeyValue)
                            .setImageUrl(resourceContent.imageUrl)
                            .setJumpUrl(resourceContent.jumpurl)
                            .setStartColor(resourceContent.startColor)
                            .setEndColor(resourceContent.endColor)
                            .setBgColor(resourceContent.bgColor)
                            .build(activity)
                            .show()
                    }
                }
            } catch (e: Exception) {
                // 请求或展示失败时不弹窗
            }
            }
        }
    }

}

/*
 * Collects device and app details into a JSON phone-info object, adds network fields to the
 * caller's extras, and sends both with the user's feedback as a FeedbackRequest. The single
 * suspend function reads everything from the application context, builds the request, and reports
 * the outcome as a Boolean instead of throwing.
 */
package com.valrinor.hsprofile.utils

import android.app.ActivityManager
import android.os.Build
import android.text.format.Formatter
import androidx.core.content.ContextCompat
import com.alibaba.analytics.core.device.Device
import com.alibaba.analytics.core.network.NetworkUtil
import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.JSONObject
import com.allemex.businessimpl.common.HSClientInfo
import com.valrinor.hsprofile.request.FeedbackRequest
import com.talvario.android.network.sendRaw
import com.talvario.appinfo.AppGlobals
import com.talvario.appinfo.AppPackageInfo

object FeedbackManager {
    suspend fun feedback(
        imageList: List<String>?,
        description: String?,
        reasonType: String?,
        extras: JSONObject
    ): Boolean {
        val context = AppGlobals.getApplication()
        val device = Device.getDevice(context)

        // If the ActivityManager service is unavailable, memoryInfo keeps its zeroed defaults, so
        // both memory sizes are formatted from 0.
        val activityManager =
            ContextCompat.getSystemService(context, ActivityManager::class.java)
        val memoryInfo = ActivityManager.MemoryInfo()
        activityManager?.getMemoryInfo(memoryInfo)
        val phoneInfo = JSONObject()
        phoneInfo.put("appVersion", AppPackageInfo.getAppVersion())
        phoneInfo.put("device", Build.MODEL + " (" + Build.PRODUCT + ")")
        phoneInfo.put("operationSystemName", "Android")
        phoneInfo.put("operationSystemVersion", Build.VERSION.SDK_INT)
        phoneInfo.put("memery", Formatter.formatFileSize(context, memoryInfo.totalMem))
        phoneInfo.put("memery_left", Formatter.formatFileSize(context, memoryInfo.availMem))
        phoneInfo.put("screenResolution", device.getResolution())
        phoneInfo.put("lang", device.getLanguage())
        phoneInfo.put("zone", HSClientInfo.timezone())
        phoneInfo.put("country", HSClientInfo.country())
        phoneInfo.put("deviceInfo", JSON.toJSON(Device.getDevice(context)))
        // These writes change the caller's own extras object, which is serialized only after them.
        extras["network"] =
            NetworkUtil.getNetworkType()
        extras["networkOperator"] = device.carrier

        // A null reason or description becomes an empty string and a null image list becomes
        // empty, so the request never carries nulls.
        val request = FeedbackRequest(
            reasonType ?: "",
            description ?: "",
            imageList ?: emptyList(),
            phoneInfo.toString(),
            extras.toJSONString()
        )
        // Any Throwable raised while sending maps to false.
        return try {
            request.sendRaw()
            true
        } catch (e: Throwable) {
            false
        }
    }
}

/*
 * Runs a background loop on the supplied scope that fetches medal data every five seconds. When a
 * medal id comes back while an activity is in front, it shows GetMedelDialog on the main thread.
 * enqueuePolling starts the loop, and onPause stops it by clearing isEnabled, which the loop
 * checks before each wait. Failed requests add to errorCount, and canShowGetMedalDialog keeps a
 * second dialog from opening until the current one closes.
 */
package com.valrinor.hsprofile.utils

import android.text.TextUtils
import com.alibaba.fastjson.JSON
import com.allemex.businessimpl.track.dp2.HSMonitor
import com.valrinor.hsdesignapi.model.MedalListData
import com.valrinor.hsprofile.dialog.GetMedelDialog
import com.valrinor.hsprofile.request.MedalUserPollingRequest
import com.talvario.base.utils.ActivityHelper
import com.talvario.network.TalvarioMtopStation
import com.talvario.network.data.MtopResponseWrapper
import com.talvario.network.exception.TalvarioRemoteException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class GlobalMedalPollingQueue(private val workScope: CoroutineScope) {

    companion object

    private val _medalResult = MutableSharedFlow<MedalListData>()
    val medalResult: SharedFlow<MedalListData> = _medalResult.asSharedFlow()

    /**
     * Counts failures since the last enqueuePolling; successful polls do not reset it.
     */
    var errorCount = 0

    var canShowGetMedalDialog = true

    private var isEnabled = false

    fun isEnabled() = isEnabled

    /**
     * Returns at once if a loop is already running, so repeated calls start only one loop.
     */
    fun enqueuePolling() {
        if (isEnabled) {
            return
        } else {
            isEnabled = true
        }
        errorCount = 0

        workScope.launch(Dispatchers.IO) {
            while (isEnabled()) {
                // The wait comes first, so the first request goes out five seconds after starting,
                // and onPause takes effect only when the loop next checks isEnabled.
                delay(5000)
                try {
                    val request = MedalUserPollingRequest()
                    val result = withContext(Dispatchers.IO) {
                        val networkMonitor = HSMonitor("network", request.apiName)
                        val response = MtopResponseWrapper(TalvarioMtopStation.syncStart(request))
                        // Only the first value of the x-eagleeye-id header is kept; eagleId is
                        // null when the header is absent.
                        val headers = response.mtopResponse.getHeaderFields().get("x-eagleeye-id")
                        val eagleId = headers?.get(0)

                        networkMonitor.commit(
                            if (response.isApiSuccess) 1 else 0,
                            eagleId,
                            response.retCode,
                            response.mtopResponse.retMsg,
                            null
                        )

                        // Throwing here sends an API failure to the catch below, where it counts
                        // as an error.
                        if (!response.isApiSuccess) {
                            throw TalvarioRemoteException(
                                response.mtopResponse,
                                response.mtopResponse.retMsg,
                                response.retCode,
                                response.response
                            )
                        }

                        JSON.parseObject(
                            response.data.toString(),
                            MedalListData::class.java
                        )
                    }

                    if (!TextUtils.isEmpty(result?.id) && ActivityHelper.getCurrentActivity() != null && canShowGetMedalDialog) {
                        // Cleared before showing, so later polls skip the dialog until one of the
                        // listeners below sets it back.
                        canShowGetMedalDialog = false
                        // 获得勋章弹窗
                        val activity = ActivityHelper.getCurrentActivity()
                        withContext(Dispatchers.Main) {
                        GetMedelDialog(activity!!, result, null).let { dialog ->
                            dialog.show()
                            dialog.setOnDismissListener() {
                                canShowGetMedalDialog = true
                            }

                            dialog.setOnCancelListener{
                                canShowGetMedalDialog = true
                            }
                        }
                        }

                    }

                } catch (e: Exception) {
                    // Example: the eleventh failure makes errorCount 11, which is above 10, so
                    // onPause ends the loop and resets the count.
                    errorCount++
                    if (errorCount > 10) {
                        onPause()
                    }
                }
            }
        }
    }

    fun onPause() {
        isEnabled = false
        errorCount = 0
    }
}

/*
 * Sharing helpers. `share()` fetches share configuration once over the network and caches it in
 * `shareInfo`. It then opens a share dialog on the current activity, and later calls reuse the
 * cached value without a request. The other two methods build system `ACTION_SEND` choosers, one
 * for an image with text and one for plain text.
 */
package com.valrinor.hsdesigncore.utils

import android.content.Intent
import android.net.Uri

import com.alibaba.fastjson.JSON
import com.allemex.businessimpl.track.dp2.HSMonitor
import com.allemex.businessimpl.widget.HSLoadingDialog
import com.valrinor.hsdesigncore.share.ShareDesignDialog
import com.valrinor.hsdesigncore.share.ShareInfoRequest
import com.valrinor.hsdesigncore.share.ShareInfoResponse
import com.talvario.android.common.appScope
import com.talvario.base.utils.ActivityHelper
import com.talvario.network.TalvarioMtopStation
import com.talvario.network.data.MtopResponseWrapper
import com.talvario.network.exception.TalvarioRemoteException

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

object HSShareUtils {
    /**
     * Filled only by a successful fetch in `share()` and never cleared here. Calls that start
     * while it is still null may each run their own request.
     */
    var shareInfo: ShareInfoResponse? = null

    @JvmStatic
    fun share(
        image: String,
        avatar: String,
        fullName: String,
        uid: String,
        designId: String,
        toolVersion: String,
        contestId: String,
        from: String,
        caseFrom: Int,
        valrinorId: String
    ) {
        // The caller returns at once. UI steps switch to Main, and the request runs on IO.
        appScope.launch {
            try {
                if (shareInfo == null) {
                    withContext(Dispatchers.Main) {
                        HSLoadingDialog.show()
                    }
                    shareInfo = withContext(Dispatchers.IO) {
                        val request = ShareInfoRequest()
                        val monitor = HSMonitor("network", request.apiName)
                        // `syncStart` blocks, which is why it runs inside the IO context.
                        val response = MtopResponseWrapper(TalvarioMtopStation.syncStart(request))
                        // Records 1 or 0 for success, plus the first `x-eagleeye-id` header value
                        // when present. This runs before the failure check, so failed calls are
                        // recorded too.
                        monitor.commit(
                            if (response.isApiSuccess) 1 else 0,
                            (response.mtopResponse.headerFields["x-eagleeye-id"] as? List<String>)?.get(
                                0
                            ), response.retCode, response.mtopResponse.retMsg, null
                        )
                        // Throwing here skips the assignment, so `shareInfo` stays null and the
                        // next call retries.
                        if (!response.isApiSuccess) {
                            throw TalvarioRemoteException(
                                response.mtopResponse,
                                response.mtopResponse.retMsg,
                                response.retCode,
                                response.response
                            )
                        }
                        JSON.parseObject(response.data.toString(), ShareInfoResponse::class.java)
                    }
                    withContext(Dispatchers.Main) {
                        HSLoadingDialog.hide()
                    }
                }
                // If parsing produced null, nothing is shown and the next call fetches again.
                val info = shareInfo ?: return@launch
                withContext(Dispatchers.Main) {
                    // With no current activity, no dialog opens, but the fetched info stays
                    // cached.
                    ActivityHelper.getCurrentActivity()?.let {
                        ShareDesignDialog(
                            it,
                            designId,
                            image,
                            toolVersion,
                            avatar,
                            fullName,
                            uid,
                            from,
                            contestId,
                            info,
                            caseFrom == 1,
                            valrinorId
                        ).show()
                    }
                }
            } catch (t: Throwable) {
                // Hides the loading dialog whichever step failed, including failures that happen
                // after it was already hidden.
                withContext(Dispatchers.Main) {
                    HSLoadingDialog.hide()
                }
                // Errors are only printed, and the caller receives no signal.
                t.printStackTrace()
            }
        }
    }

    fun doSysShare(title: String?, content: String?, uri: Uri?) {
        val shareIntent = Intent(Intent.ACTION_SEND)
        shareIntent.type = "image/*"
        shareIntent.putExtra(Intent.EXTRA_TEXT, content)
        shareIntent.putExtra(Intent.EXTRA_STREAM, uri)
        shareIntent.addCategory(Intent.CATEGORY_DEFAULT)
        shareIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION) //添加读取
        val chooser = Intent.createChooser(shareIntent, title)
        ActivityHelper.getCurrentActivity()?.startActivity(chooser)
    }

    @JvmStatic
    fun shareTextToAll(text: String?, title: String?) {
        val shareIntent = Intent(Intent.ACTION_SEND)
        shareIntent.type = "text/plain"
        shareIntent.putExtra(Intent.EXTRA_TEXT, text)
        ActivityHelper.getCurrentActivity()
            ?.startActivity(Intent.createChooser(shareIntent, title))
    }
}

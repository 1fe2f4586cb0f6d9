/*
 * Answers the H5 "getFileCache" call with a local path for a URL. It asks H5CacheManager for a
 * cached entry first, and only on a miss does it start H5Downloader. Either way the path goes
 * through the shared success lambda, which wraps it as "filePath" with HY_SUCCESS. A failed
 * download sends a bare error. The callback context is answered from inside those callbacks, not
 * through the boolean that execute returns.
 */
package com.valrinor.hstoolv2.js

import android.taobao.windvane.jsbridge.WVCallBackContext
import android.taobao.windvane.jsbridge.WVResult
import com.evrinex.valrinor.util.Log
import com.allemex.businessimpl.common.js.HSCommonWvPlugin
import com.valrinor.hstoolv2.cache.H5CacheManager
import com.valrinor.hstoolv2.cache.H5Downloader
import com.valrinor.hstoolv2.cache.H5DownloaderListener
import org.json.JSONObject

object FileCacheAction : HSCommonWvPlugin.HSPluginAction {

    override fun actionName(): String {
        return "getFileCache"
    }

    override fun execute(originUrl: String, wvCallBackContext: WVCallBackContext): Boolean {
        // Only the "%20" escape is undone, so "a%20b.png" becomes "a b.png". Other percent escapes
        // stay as they are, and this form is both the cache key and the download URL.
        val url = originUrl.replace("%20", " ")

        Log.d("FileCacheAction", url)

        val successRunnable = { localUrl: String ->
            val wvResult = WVResult()
            val data = JSONObject().apply {
                put("filePath", localUrl)
            }
            wvResult.setData(data)
            wvResult.setResult("HY_SUCCESS")
            Log.d("FileCacheAction", "successRunnable:" + data)
            wvCallBackContext.success(wvResult)
        }
        val failRunnable = { wvCallBackContext.error() }

        // Serve from the local cache first, otherwise download and cache the file
        H5CacheManager.get(url) {
            if (it != null) {
                Log.d("FileCacheAction", "has onSuccess:" + it)
                successRunnable(it)
            } else {
                H5Downloader.download(url, object : H5DownloaderListener {
                    override fun onSuccess(path: String) {
                        Log.d("FileCacheAction", "onSuccess:" + H5CacheManager.LOCAL_FILE_HOST + path)
                        // The downloader's path gets LOCAL_FILE_HOST prepended here, whereas a
                        // cache hit is passed on exactly as H5CacheManager returned it.
                        successRunnable(H5CacheManager.LOCAL_FILE_HOST + path)
                    }

                    override fun onFail() {
                        Log.d("FileCacheAction", "onFail")
                        failRunnable()
                    }
                })
            }
        }
        return true
    }
}

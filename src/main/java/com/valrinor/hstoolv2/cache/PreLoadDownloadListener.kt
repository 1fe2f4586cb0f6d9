/*
 * Only logs preload download outcomes; neither success nor failure changes any state.
 */
package com.valrinor.hstoolv2.cache

import android.util.Log

class PreLoadDownloadListener(private val url:String): H5DownloaderListener {
    override fun onSuccess(path: String) {
        Log.d("H5CacheManager", "preload success: ${url} => $path")
    }

    override fun onFail() {
        Log.d("H5CacheManager", "preload onFail: ${url}")
    }
}

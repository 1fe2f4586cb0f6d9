package com.valrinor.hstoolv2.cache

import com.evrinex.valrinor.util.Log
import com.talvario.android.common.appScope
import com.talvario.appinfo.AppGlobals
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import java.net.URL

/**
 * Downloads a page resource into the app cache ("hs_h5_cache/<md5 of url>.<ext>") and records it
 * in H5CacheManager, so later lookups are served as local files.
 */
object H5Downloader {
    fun download(url: String, listener: H5DownloaderListener) {
        appScope.launch(Dispatchers.IO) {
            try {
                val name = java.security.MessageDigest.getInstance("MD5").digest(url.toByteArray())
                    .joinToString("") { "%02x".format(it) } + url.substringBefore('?').substringAfterLast('/').substringAfterLast('.', "").let { if (it.isEmpty()) "" else ".$it" }
                val path = "${AppGlobals.getApplication().cacheDir}/hs_h5_cache/$name"
                RoomPreSetManager.putFile(URL(url).openStream(), path)
                H5CacheManager.put(path, url)
                listener.onSuccess(path)
            } catch (e: Throwable) {
                Log.e("H5Downloader", "download failed $url $e")
                listener.onFail()
            }
        }
    }
}

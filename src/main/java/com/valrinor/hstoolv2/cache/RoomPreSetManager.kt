/*
 * Supplies resources bundled in assets under preset_room_package as a fallback for H5CacheManager.
 * config.json is parsed once, lazily, into an array of objects with url and path. getFromAssets
 * finds the entry matching the URL and copies that asset into the app cache directory. It then
 * records the copy through H5CacheManager.put and reports the local-host URL. The callback runs on
 * an IO dispatcher thread and receives null when there is no match or the copy fails.
 */
package com.valrinor.hstoolv2.cache

import android.util.Log

import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.JSONArray
import com.alibaba.fastjson.JSONObject
import com.talvario.android.common.appScope
import com.talvario.appinfo.AppGlobals

import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

object RoomPreSetManager {
    private const val TAG = "H5CacheManager"
    val CONFIG: JSONArray by lazy { checkPreSetRoom() }
    fun checkPreSetRoom(): JSONArray {
        val config =
            AppGlobals.getApplication().assets.open("preset_room_package/config.json")
        return JSON.parseArray(String(config.readBytes(), Charsets.UTF_8))
    }

    fun getFromAssets(remoteUrl: String, callback: (path: String?) -> Unit) {
        appScope.launch {
            withContext(Dispatchers.IO) {
                // Elements that are not JSON objects are skipped, and if URLs are duplicated the
                // first matching entry wins.
                val config = CONFIG.firstOrNull { it is JSONObject && it.getString("url") == remoteUrl }
                if (config is JSONObject) {
                    Log.d(TAG, "ASSETS CACHE HIT:${remoteUrl}")
                    try {
                        val assetPath = config.getString("path")
                        val inputStream =
                            AppGlobals.getApplication().assets.open("preset_room_package/$assetPath")
                        // Every hit copies the asset again, overwriting any earlier copy at this
                        // path.
                        val cachePath = "${AppGlobals.getApplication().cacheDir}/hs_h5_cache/${assetPath}"
                        putFile(inputStream, cachePath)
                        // put applies the URL rewrite again. The URL coming from
                        // H5CacheManager.get is already rewritten, so the stored key does not
                        // change.
                        H5CacheManager.put(cachePath, remoteUrl)
                        Log.d(TAG, "ASSETS CACHE COPY SUCCESS :${remoteUrl}")
                        callback(H5CacheManager.LOCAL_FILE_HOST + cachePath)
                    } catch (e: Throwable) {
                        Log.e(TAG, "ASSETS CACHE COPY ERROR :${remoteUrl} $e")
                        callback(null)
                    }
                } else {
                    Log.d(TAG, "ASSETS CACHE HIT NOT:${remoteUrl}")
                    callback(null)
                }
            }
        }
    }

    @Throws(IOException::class)
    fun putFile(inputStream: InputStream, path: String) {
        val file = File(path)
        file.parentFile?.mkdirs()
        val outputStream = FileOutputStream(file)
        try {
            val buffer = ByteArray(2048)
            var bytesRead = 0
            // read returns -1 at end of stream; only positive counts are written.
            while (bytesRead != -1) {
                bytesRead = inputStream.read(buffer)
                if (bytesRead != -1) {
                    outputStream.write(buffer, 0, bytesRead)
                }
            }
        } finally {
            outputStream.close()
            inputStream.close()
        }
    }
}

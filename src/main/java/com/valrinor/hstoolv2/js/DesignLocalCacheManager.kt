/*
 * Stores, reads and clears one design draft in the file cache, and offers the user a choice to
 * reopen or discard it. put, get and remove all use the same fixed key, so only one draft is
 * addressed at a time. check reads the draft inside appScope and shows a confirm dialog on the
 * main dispatcher. Either button removes the draft. Confirm first passes the draft to open, which
 * picks a V3 or V4 tool link from toolVersion.
 */
package com.valrinor.hstoolv2.js

import android.app.Activity
import android.content.Intent
import android.util.Log
import com.allemex.businessimpl.widget.HSConfirmDialog
import com.valrinor.hstoolv2.activity.HSToolV2Activity
import com.valrinor.hstoolv2.constants.ToolV2Link
import com.talvario.android.common.appScope
import com.talvario.android.common.stringRes
import com.talvario.appinfo.AppConfig
import com.talvario.appinfo.AppGlobals
import com.talvario.cache.CacheManager
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

object DesignLocalCacheManager {
    fun put(designLocalCache: DesignLocalCache) {
        CacheManager.getFileCache().setCache(
            "__HS_DESIGN_LOCAL_CACHE",
            designLocalCache
        )
    }

    fun get(): DesignLocalCache? {
        // The cast is to a nullable type, so a missing entry gives null, but an entry of another
        // type would throw ClassCastException.
        return CacheManager.getFileCache()
            .getCache("__HS_DESIGN_LOCAL_CACHE") as DesignLocalCache?
    }

    fun remove() {
        CacheManager.getFileCache().removeCache("__HS_DESIGN_LOCAL_CACHE")
    }

    fun check(activity: Activity) {
        appScope.launch {
            val localCache = get()
            if (localCache != null) {
                if (AppConfig.debugToolEnable()) {
                    Log.d(TAG, "check: local cache : $localCache")
                }
                // Only the dialog work is switched to the main dispatcher; the cache read above
                // runs in appScope's own context.
                withContext(Dispatchers.Main) {
                    // The save time is formatted with "dd/MM/hh:mm", a 12-hour hour with no AM/PM
                    // marker, so a draft saved at 14:05 on 3 March reads 03/03/02:05.
                    HSConfirmDialog.Builder()
                        .setTitle(
                            stringRes(
                                com.valrinor.hstoolv2.R.string.tool_cache_homePage_title
                            )
                        )
                        .setMessage(
                            AppGlobals.getApplication().getString(
                                com.valrinor.hstoolv2.R.string.tool_cache_homePage_desc,
                                SimpleDateFormat(
                                    "dd/MM/hh:mm",
                                    Locale.getDefault()
                                ).format(
                                    Date(localCache.saveTime)
                                )
                            )
                        )
                        .setConfirmText(
                            stringRes(
                                com.valrinor.hstoolv2.R.string.tool_cache_homePage_openDraft
                            )
                        )
                        .setOnConfirm {
                            // open reads only the localCache object already in hand, so removing
                            // the stored entry afterwards does not change what gets launched.
                            open(activity, localCache)
                            remove()
                        }
                        .setCancelText(stringRes(com.valrinor.hstoolv2.R.string.tool_cache_discard))
                        .setOnCancel {
                            // Discarding deletes the draft without opening it.
                            remove()
                        }
                        .build(activity).apply {
                            // Back press and outside taps are disabled, so the dialog cannot be
                            // dismissed without confirming or discarding.
                            setCancelable(false)
                            setCanceledOnTouchOutside(false)
                        }.show()
                }
            }
        }
    }

    /**
     * Compares toolVersion case-insensitively through uppercase(), so "v4" and "V4" match the same
     * branch. Any other version starts nothing.
     */
    fun open(activity: Activity, localCache: DesignLocalCache) {
        val toolVersion = localCache.toolVersion
        val roomId = localCache.roomId
        val designId = localCache.designId
        when (toolVersion.uppercase()) {
            "V3" -> {
                // V3 needs a non-empty roomId; for example, a draft with roomId null and a
                // designId set opens nothing.
                if (!roomId.isNullOrEmpty()) {
                    val intent = Intent(activity, HSToolV2Activity::class.java)
                    // The second link argument is always null here; cacheId is passed last, with
                    // the room and design ids.
                    intent.data = ToolV2Link.getV3(
                        localCache.roomId,
                        null,
                        localCache.designId,
                        localCache.cacheId
                    )
                    intent.addCategory("com.taobao.intent.category.HYBRID_UI")
                    activity.startActivity(intent)
                }
            }

            "V4" -> {
                // V4 needs only one of roomId or designId; if both are null or empty, it returns
                // without starting an activity.
                if (roomId.isNullOrEmpty() && designId.isNullOrEmpty()) {
                    return
                }
                val intent = Intent(activity, HSToolV2Activity::class.java)
                intent.data = ToolV2Link.getV4(
                    localCache.roomId,
                    null,
                    localCache.designId,
                    localCache.cacheId
                )
                intent.addCategory("com.taobao.intent.category.HYBRID_UI")
                activity.startActivity(intent)
            }
        }
    }

    private const val TAG = "DesignLocalCacheAction"
}

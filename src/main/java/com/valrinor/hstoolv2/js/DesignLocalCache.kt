/*
 * A serializable record of one saved design draft, written and read by DesignLocalCacheManager.
 */
package com.valrinor.hstoolv2.js

import androidx.annotation.Keep
import java.io.Serializable

@Keep
data class DesignLocalCache(
    val cacheId: String,
    val saveTime: Long,
    val toolVersion: String,
    val roomId: String?,
    val designId: String?
) : Serializable

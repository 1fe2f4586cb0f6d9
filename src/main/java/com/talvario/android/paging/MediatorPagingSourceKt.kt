@file:JvmName("MediatorPagingSourceKt")

package com.talvario.android.paging

import androidx.paging.PagingDataAdapter

/**
 * True only while the current list came from the cache, detected by the 996 trailing placeholders
 * set in loadFromCache.
 */
fun PagingDataAdapter<*, *>.isUsingCacheData(): Boolean {
    val snapshot = snapshot()
    val placeholdersAfter = snapshot.placeholdersAfter
    // pages served from the cache carry 996 trailing placeholders
    return placeholdersAfter == 996
}

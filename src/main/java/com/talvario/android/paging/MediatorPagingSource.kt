/*
 * Wraps another paging source so that the first load of the refresh key can be answered from a
 * database cache, while later network loads of that key refresh the cache. A source built with
 * useCache reads only the cache and yields LoadResult.Invalid on a miss, an error or a non-refresh
 * key, which makes Paging request a fresh source. Without useCache it delegates to the wrapped
 * source and stores a refresh-key Page in the background.
 */
package com.talvario.android.paging

import android.util.Log
import androidx.paging.PagingSource
import androidx.paging.PagingState
import com.talvario.cache.CacheManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class MediatorPagingSource<Key : Any, Value : Any>(
    private val workScope: CoroutineScope,
    private val useCache: Boolean,
    private val pagingSource: PagingSource<Key, Value>
) : PagingSource<Key, Value>() {

    override val jumpingSupported: Boolean
        get() = pagingSource.jumpingSupported

    override val keyReuseSupported: Boolean
        get() = pagingSource.keyReuseSupported

    override fun getRefreshKey(state: PagingState<Key, Value>): Key? {
        return pagingSource.getRefreshKey(state)
    }

    /**
     * The path is fixed at construction, so a cache-mode source never calls the wrapped source's
     * load.
     */
    override suspend fun load(params: LoadParams<Key>): LoadResult<Key, Value> {
        return if (useCache) {
            loadFromCache(params)
        } else {
            Log.d(TAG, "load: loadFromNet key = ${params.key}")
            val result = pagingSource.load(params)
            storeToCache(params, result)
            result
        }
    }

    private suspend fun loadFromCache(params: LoadParams<Key>): LoadResult<Key, Value> {
        return try {
            // A wrapped source that does not implement IMediatorCacheProvider has no cache key, so
            // cache mode invalidates at once.
            val source = pagingSource as? IMediatorCacheProvider<Key> ?: return LoadResult.Invalid()
            if (source.cacheEnable && params.key == source.refreshKey) {
                // The read runs on the IO dispatcher, and any exception it throws reaches the
                // catch below, which also yields Invalid.
                val cache = withContext(Dispatchers.IO) {
                    CacheManager.getDBCache().getCache<List<Value>?>(source.cacheKey)
                }
                Log.d(TAG, "loadFromCache: cache = ${cache}")
                if (cache == null || cache.isEmpty()) {
                    LoadResult.Invalid()
                } else {
                    // 996 trailing placeholders mark a page that was served from the cache
                    LoadResult.Page(cache, null, source.invalidKey, itemsAfter = 996)
                }
            } else {
                LoadResult.Invalid()
            }
        } catch (e: Exception) {
            e.printStackTrace()
            LoadResult.Invalid()
        }
    }

    private fun storeToCache(params: LoadParams<Key>, loadResult: LoadResult<Key, Value>) {
        val source = pagingSource as? IMediatorCacheProvider<Key> ?: return
        if (source.cacheEnable && params.key == source.refreshKey && loadResult is LoadResult.Page) {
            // The write is launched on workScope and not awaited, so load returns the network
            // result at once and the write can outlive this source.
            workScope.launch(Dispatchers.Default) {
                CacheManager.getDBCache().setCache(source.cacheKey, loadResult.data)
            }
        }
    }

    companion object {
        private const val TAG = "MediatorPagingSource"
    }
}

/*
 * Builds a MediatorPagingSource each time Paging asks for a source, and lets only the first one
 * read from the cache. It keeps the live sources in a list so that invalidate() can reach all of
 * them. When a source is invalidated, invalid entries are pruned from the list and invalidateFlow
 * emits.
 */
package com.talvario.android.paging

import androidx.paging.PagingSource
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch
import java.util.concurrent.CopyOnWriteArrayList

class MediatorPagingSourceFactory<Key : Any, Value : Any>(
    val workScope: CoroutineScope,
    val pagingSourceFactory: () -> PagingSource<Key, Value>
) : () -> PagingSource<Key, Value> {
    private var useCache = true

    private val _invalidateFlow = MutableSharedFlow<Unit>()
    public val invalidateFlow: SharedFlow<Unit> = _invalidateFlow.asSharedFlow()

    private val pagingSources = CopyOnWriteArrayList<PagingSource<Key, Value>>()

    override fun invoke(): PagingSource<Key, Value> {
        val realPagingSource = pagingSourceFactory.invoke()
        val pagingSource =
            MediatorPagingSource<Key, Value>(workScope, useCache, realPagingSource).also {
                it.registerInvalidatedCallback(object : () -> Unit {
                    override fun invoke() {
                        onPagingSourceInvalidate()
                        // The callback removes itself after one run, which needs an object
                        // expression so that this refers to the callback.
                        it.unregisterInvalidatedCallback(this)
                    }
                })
                pagingSources.add(it)
            }.also {
                // Set after the first build, so later sources load from the network. For example,
                // the cache source returns Invalid, Paging calls invoke again and gets a network
                // source.
                useCache = false
            }
        return pagingSource
    }

    public fun invalidate() {
        val list = pagingSources.toList()
        for (pagingSource in list) {
            if (!pagingSource.invalid) {
                pagingSource.invalidate()
            }
        }
        pagingSources.removeAll {
            it.invalid
        }
    }

    private fun onPagingSourceInvalidate() {
        pagingSources.removeAll {
            it.invalid
        }
        workScope.launch {
            _invalidateFlow.emit(Unit)
        }
    }
}

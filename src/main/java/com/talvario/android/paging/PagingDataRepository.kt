/*
 * Exposes a Pager flow cached in workScope, whose sources come from a MediatorPagingSourceFactory.
 * It passes invalidate() down to that factory and surfaces the factory's invalidation events.
 */
package com.talvario.android.paging

import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.PagingSource
import androidx.paging.cachedIn
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow

class PagingDataRepository<DATA : Any>(
    private val workScope: CoroutineScope,
    private val pagingSourceFactory: () -> PagingSource<*, DATA>
) {
    private val mediatorPagingSourceFactory = MediatorPagingSourceFactory<Any, DATA>(workScope) {
        // The unchecked cast lets a source with any key type fill the factory's Any key parameter.
        pagingSourceFactory.invoke() as PagingSource<Any, DATA>
    }
    public val invalidateFlow: Flow<Unit>
        get() = mediatorPagingSourceFactory.invalidateFlow

    fun getPagingFlow(config: PagingConfig): Flow<PagingData<DATA>> {
        return Pager(config, pagingSourceFactory = mediatorPagingSourceFactory)
            .flow
            .cachedIn(workScope)
    }

    public fun invalidate() {
        mediatorPagingSourceFactory.invalidate()
    }
}

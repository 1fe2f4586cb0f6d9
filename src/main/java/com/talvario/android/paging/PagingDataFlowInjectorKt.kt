/*
 * Hands this PagingData flow, the invalidate and event flows and the transform to an
 * InjectPagingDataHub, and returns the hub's downstream flow in place of the original.
 */
@file:JvmName("PagingDataFlowInjectorKt")

package com.talvario.android.paging

import androidx.paging.PagingData
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow

fun <T : Any, R> Flow<PagingData<T>>.inject(
    coroutineScope: CoroutineScope,
    invalidate: Flow<Unit?>,
    event: Flow<R?>,
    transform: suspend (PagingData<T>, List<R?>) -> PagingData<T>
): Flow<PagingData<T>> {
    val injector =
        InjectPagingDataHub<T, R?>(coroutineScope, invalidate, this, event, transform)
    return injector.downstreamFlow
}

/*
 * Maps each emission, drops values equal to the previous mapped one, and passes the rest to
 * collector in a coroutine that lives as long as scope.
 */
package com.talvario.android.common

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach

// 出参与入参可以不一致，通过map做类型转换
internal fun <P, T> Flow<P>.justObserve(
    scope: CoroutineScope,
    map: (P) -> T,
    collector: (T) -> Unit
) {
    this.map { map(it) }.distinctUntilChanged().onEach { collector(it) }.launchIn(scope)
}
